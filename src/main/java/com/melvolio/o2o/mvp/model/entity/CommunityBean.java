/*
 * Serializable holder of a single category name, typeName.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 社区分类
 */
@Data
public class CommunityBean implements Serializable {
    private String typeName;
}
