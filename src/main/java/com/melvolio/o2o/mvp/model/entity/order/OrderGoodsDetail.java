/*
 * Serializable goods line of an order: ids, names, image, quantity and a BigDecimal price.
 */
package com.melvolio.o2o.mvp.model.entity.order;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单里的商品
 */
@Data
public class OrderGoodsDetail implements Serializable {
    private int goodsId;
    private String goodsName;
    private String goodsTypeName;
    private String image;
    private int num;
    private BigDecimal price;//总价
}
