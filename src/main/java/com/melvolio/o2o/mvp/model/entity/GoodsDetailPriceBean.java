package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 确认订单页带过去的商品价格信息
 */
@Data
public class GoodsDetailPriceBean implements Serializable {

}
