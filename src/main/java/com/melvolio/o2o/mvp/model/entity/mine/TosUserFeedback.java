/*
 * Feedback entry with its text and a creation time string.
 */
package com.melvolio.o2o.mvp.model.entity.mine;

import lombok.Data;

/**
 * 意见反馈
 */
@Data
public class TosUserFeedback {
    private String content;
    private String createTime;
}
