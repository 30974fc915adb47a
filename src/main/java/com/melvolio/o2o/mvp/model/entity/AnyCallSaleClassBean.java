package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 天天通话特价分类
 */
@Data
public class AnyCallSaleClassBean {
    private String categoryName;
    private boolean check;
}
