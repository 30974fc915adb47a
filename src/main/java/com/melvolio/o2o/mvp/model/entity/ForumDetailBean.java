/*
 * Serializable forum comment or reply, linked to its post through postId. It carries the author's
 * id, company and avatar, the content, the time and the like state.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 论坛评论与回复
 */
@Data
public class ForumDetailBean implements Serializable {
    private int id;
    private int userId;
    private int postId;
    private int likeType;//0未赞 1已赞
    private int praisePoints;
    private String companyName;
    private String otherCompanyName;//被回复人
    private String avatar;
    private String content;
    private String createTime;
}
