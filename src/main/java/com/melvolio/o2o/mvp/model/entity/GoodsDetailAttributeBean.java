/*
 * Goods attribute name together with its list of selectable values.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 商品属性
 */
@Data
public class GoodsDetailAttributeBean {
    private String name;
    private List<GoodsDetailClassifyBean> itemList;
}
