/*
 * Serializable home banner. appType chooses the click behavior, typeParams is its argument, and
 * needShared is a separate flag.
 */
package com.melvolio.o2o.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页广告
 */
@Data
public class MainBannerBean implements Serializable {
    private String title;
    private String image;
    private int appType;//跳转类型
    private String typeParams;//跳转参数
    private boolean needShared;
}
