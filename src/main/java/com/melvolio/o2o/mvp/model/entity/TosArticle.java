/*
 * Community article row that extends MultiItemEntity, so its item type picks the row layout in a
 * multi-type list. It holds text, labels, counts and images, and, when present, a live room or a
 * live record.
 */
package com.melvolio.o2o.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 社区文章 (itemType 1..5 picks the row layout: photo, video, live, live room ...)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TosArticle extends MultiItemEntity {
    private String title;
    private int category;//1,2 图文
    private List<String> label;
    private long updateTime;
    private int commentCount;
    private int viewerNum;
    private List<String> imageList;
    private LiveRoom liveRoom;
    private TosLive tosLive;

    /**
     * Live room nested inside an article, with its name, its live status and the host user.
     */
    @Data
    public static class LiveRoom {
        private String name;
        private int liveStatus;//1直播中
        private TosUser liveUser;
    }
}
