/*
 * Home-page repair dispatch entry: order ids and status, device type, fault text, image, location,
 * time, and a price held as BigDecimal so the amount stays exact.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 首页维修派单
 */
@Data
public class MainServiceBean {
    private int id;
    private int orderId;
    private int orderStatus;
    private String goodsTypeName;
    private String fault;
    private String image;
    private String location;
    private String createTime;
    private BigDecimal price;
}
