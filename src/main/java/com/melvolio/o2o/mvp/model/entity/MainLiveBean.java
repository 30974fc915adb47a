/*
 * Home-page live entry that links a user and an article, with the live status and an image.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 首页直播
 */
@Data
public class MainLiveBean {
    private int userId;
    private int articleId;
    private String name;
    private String image;
    private int liveStatus;//1直播中
}
