/*
 * Home-page scheme entry identified by id and name.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 首页方案
 */
@Data
public class MainSchemeBean {
    private int id;
    private String name;
}
