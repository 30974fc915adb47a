/*
 * Brand listed under a goods category, identified by id and name.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 商品分类下的品牌
 */
@Data
public class GoodsCategoryBrandBean {
    private int id;
    private String name;
}
