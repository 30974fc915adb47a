/*
 * Summary of a home-page service work order: status, device type, fault, image and location.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 首页服务工单
 */
@Data
public class MajorServiceBean {
    private int id;
    private int orderStatus;
    private String goodsTypeName;
    private String fault;//故障
    private String image;
    private String location;
}
