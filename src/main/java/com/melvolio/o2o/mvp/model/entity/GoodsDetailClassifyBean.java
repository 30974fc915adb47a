/*
 * One value of a goods attribute, held as a plain string.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 商品属性的一个取值
 */
@Data
public class GoodsDetailClassifyBean {
    private String item;
}
