/*
 * Order list entry that extends BaseEntity, with the order number, goods type, cancel state,
 * creation time and the other party's info. Equality includes the superclass fields.
 */
package com.melvolio.o2o.mvp.model.entity.order;

import com.melvolio.o2o.mvp.model.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单列表的一项
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderCommon extends BaseEntity {
    private int id;
    private String orderSn;
    private int goodsType;
    private int cancelStatus;//2已取消
    private String createTime;
    private OrderUserInfo orderUserInfo;
}
