/*
 * Plain data holder pairing a title and image with a nullable Integer app type.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

@Data
public class MajorCallBean {

    private String title;
    private String image;
    private Integer appType;

}
