/*
 * One chat-room line, made of sender name, type string and text, with @Data accessors.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 聊天室消息
 */
@Data
public class ChatMessageBean {
    private String name;
    private String type;//join / collect
    private String content;
}
