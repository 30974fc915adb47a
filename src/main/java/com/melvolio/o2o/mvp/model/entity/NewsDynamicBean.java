/*
 * News item with an id, a title and an image.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 新闻动态
 */
@Data
public class NewsDynamicBean {
    private int id;
    private String title;
    private String image;
}
