/*
 * Forum category with an id, a display name and an image.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 论坛分类
 */
@Data
public class ForumClassifyBean {
    private int id;
    private String name;
    private String image;
}
