/*
 * Credit ranks for the dealer, repair and sale roles, each held as an int.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 信用等级
 */
@Data
public class UserCreditBean {
    private int dealerRank;//0..15
    private int repairRank;//0..15
    private int saleRank;//0..15
}
