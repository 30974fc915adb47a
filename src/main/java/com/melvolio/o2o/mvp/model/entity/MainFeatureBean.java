/*
 * Home-page feature category with an id and a name.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 首页特色分类
 */
@Data
public class MainFeatureBean {
    private int id;
    private String name;
}
