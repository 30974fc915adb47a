/*
 * Scene recommendation with an id, a title, an image and a description.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 场景推荐
 */
@Data
public class SceneRecommendBean {
    private int id;
    private String title;
    private String image;
    private String descriptions;
}
