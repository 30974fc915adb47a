/*
 * Node of the goods or repair category tree. childTypes holds subcategories of the same type, so
 * the tree can nest to any depth.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商品/维修分类
 */
@Data
public class TosGoodsType implements Serializable {
    private int id;
    private String name;
    private String newIcon;
    private String showImage;
    private List<TosGoodsType> childTypes;
}
