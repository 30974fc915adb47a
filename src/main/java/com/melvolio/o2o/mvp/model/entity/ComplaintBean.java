/*
 * Complaint record holding the complaint text and its creation time as a string.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 投诉记录
 */
@Data
public class ComplaintBean {
    private String content;
    private String createTime;
}
