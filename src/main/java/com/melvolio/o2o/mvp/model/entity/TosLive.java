package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 直播
 */
@Data
public class TosLive {
    private Integer userId;
    private int articleId;
    private int liveStatus;//0预告 1直播中 2,3回看
}
