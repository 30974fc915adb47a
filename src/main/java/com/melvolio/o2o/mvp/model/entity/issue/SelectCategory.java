/*
 * Serializable goods category tree node with its parent id and nested child categories.
 */
package com.melvolio.o2o.mvp.model.entity.issue;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商品分类
 */
@Data
public class SelectCategory implements Serializable {
    private int id;
    private int parentId;
    private String name;
    private List<SelectCategory> childTypes;
}
