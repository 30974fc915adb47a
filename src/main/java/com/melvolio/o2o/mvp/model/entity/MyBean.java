/*
 * One entry on the "mine" page: a label text and an icon resource id.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * “我的”页面的一个入口
 */
@Data
public class MyBean {
    private String text;
    private int icon;//图标资源

    public MyBean(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }
}
