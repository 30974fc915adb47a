/*
 * Holds one string field, avator. @Data supplies its getter and setter.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 聊天室头像
 */
@Data
public class ChatAvatarBean {
    private String avator;
}
