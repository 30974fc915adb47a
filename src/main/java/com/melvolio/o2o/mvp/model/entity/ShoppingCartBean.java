package com.melvolio.o2o.mvp.model.entity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok names the isSelect accessors isSelect() and setSelect(). Generated equals compares
 * BigDecimal prices by scale too, so 1.0 differs from 1.00.
 */
@Data
public class ShoppingCartBean {

    //购物车id
    private int id;
    //是否选择
    private boolean isSelect;
    //商品id
    private int skuId;
    //sku
    private String sku;
    //快消品id
    private int goodsId;
    //数量
    private int goodsNum;
    //商品仓储数量
    private int storeCount;
    //商品名称
    private String goodsName;
    //商品图片
    private String goodsImage;
    //平台售价
    private BigDecimal price;
    //非本区小2价格
    private BigDecimal otherUserPrice;
    //邮费
    private BigDecimal postAmount;
}
