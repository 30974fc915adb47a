/*
 * Home banner whose click behavior comes from appType and typeParams.
 */
package com.melvolio.o2o.mvp.model.entity.home;

import lombok.Data;

/**
 * 首页广告
 */
@Data
public class HomeBanner {
    private String title;
    private String image;
    private int appType;//跳转类型
    private String typeParams;//跳转参数
}
