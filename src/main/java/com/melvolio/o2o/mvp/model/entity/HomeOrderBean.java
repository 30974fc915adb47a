/*
 * One line of the scrolling home-page deal feed, carried as a single text string.
 */
package com.melvolio.o2o.mvp.model.entity;

import lombok.Data;

/**
 * 首页滚动的成交记录
 */
@Data
public class HomeOrderBean {
    private String content;
}
