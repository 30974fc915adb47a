package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 确认订单页带过去的商品价格信息：商品的一个规格（各属性选中的取值）及其价格、库存
 */
@Data
public class GoodsDetailPriceBean implements Serializable {
    //规格id
    private int id;
    //规格名，如"颜色:红色 尺寸:大号"
    private String keyName;
    //规格价格
    private BigDecimal price;
    //规格库存
    private int storeCount;
}
