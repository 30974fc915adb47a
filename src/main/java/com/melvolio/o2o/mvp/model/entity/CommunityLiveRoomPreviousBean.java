/*
 * Data holder for one past live-room replay, with its article id, title, cover image and viewer
 * count; Lombok @Data supplies the accessors.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 直播间往期回看
 */
@Data
public class CommunityLiveRoomPreviousBean {
    private int articleId;
    private String title;
    private String image;
    private int viewerNum;
}
