/*
 * Holds one goods line of an order: goods and order identifiers, quantity, a BigDecimal price and
 * total, and display text such as spec, model and fault.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderGoods {

    private int goodsId;
    private String goodsSn;
    private int id;
    private String image;
    private int num;
    private BigDecimal price;
    private String specName;
    private String goodsName;
    private BigDecimal totalAmount;
    private int orderId;
    private String orderSn;
    private String expressName;
    private String model;
    private String goodsTypeName;
    private String fault;
}
