/*
 * Serializable share material: a video with its description, the provider's name and header, like
 * and save counts, and a collect flag.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 分享素材
 */
@Data
public class ShareMaterialBean implements Serializable {
    private int materialId;
    private int goodsId;
    private String videoUrl;
    private String description;
    private String providerName;
    private String providerHeader;
    private int likeCount;
    private int saveCount;
    private int collect;//0未收藏 1已收藏
}
