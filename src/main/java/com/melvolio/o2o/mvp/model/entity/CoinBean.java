/*
 * Serializable, with an int id, an action string and the price kept as a String.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 服务币券
 */
@Data
public class CoinBean implements Serializable {
    private int id;
    private String action;//get_coin 为领取
    private String price;
}
