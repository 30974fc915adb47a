/*
 * @EqualsAndHashCode(callSuper = true) makes equality include MultiItemEntity's fields. For Java
 * serialization to succeed, a non-null orderGoodsDetail must be serializable too.
 */
package com.melvolio.o2o.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melvolio.o2o.mvp.model.entity.order.OrderGoodsDetail;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品与订单的共同基类：列表按 instanceof 区分它们，订单带着它的商品
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseEntity extends MultiItemEntity implements Serializable {
    private OrderGoodsDetail orderGoodsDetail;//订单里的商品
}
