/*
 * Lombok @Data supplies getters and setters, and check holds whether the category is selected.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 天天通话特价分类（categoryId 用来请求该分类的商品）
 */
@Data
public class AnyCallSaleClassBean {
    private String categoryId;
    private String categoryName;
    private boolean check;
}
