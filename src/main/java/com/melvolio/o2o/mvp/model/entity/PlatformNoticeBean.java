/*
 * Platform notice with an id, a title, a summary and an update time string.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 平台公告
 */
@Data
public class PlatformNoticeBean {
    private int id;
    private String title;
    private String summary;
    private String updateTime;
}
