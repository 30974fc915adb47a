/*
 * Plain data holder for a member's status, order count and paymentAmountAll as a BigDecimal.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class MemberInfoBean {

    private String status;
    private int orderCount;
    private BigDecimal paymentAmountAll;

}
