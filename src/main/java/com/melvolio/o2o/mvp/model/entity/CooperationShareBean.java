/*
 * Share payload for the cooperation page: a title, body text, image and link.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 招商分享内容
 */
@Data
public class CooperationShareBean {
    private String title;
    private String contents;
    private String img;
    private String url;
}
