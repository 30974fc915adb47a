package com.melvolio.o2o.mvp.model.entity;

import java.util.List;

import lombok.Data;

/**
 * 社区文章
 */
@Data
public class TosArticle {
    private String title;
    private int category;//1,2 图文
    private List<String> label;
    private long updateTime;
    private int commentCount;
    private int viewerNum;
    private List<String> imageList;
    private LiveRoom liveRoom;
    private TosLive tosLive;

    @Data
    public static class LiveRoom {
        private String name;
        private int liveStatus;//1直播中
        private TosUser liveUser;
    }
}
