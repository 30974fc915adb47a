/*
 * Unread message counts for system notices, activities and the community.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 未读消息数
 */
@Data
public class MessageBean {
    private int systemNotifyMessageCount;
    private int activeMessageCount;
    private int communityMessageCount;
}
