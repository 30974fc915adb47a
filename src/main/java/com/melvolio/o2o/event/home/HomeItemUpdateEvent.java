/*
 * Adds no fields. Receivers react to the event type itself and to BaseEvent's flags.
 */
package com.melvolio.o2o.event.home;

import com.melvolio.o2o.event.BaseEvent;

/**
 * 发布商品后通知首页刷新列表
 */
public class HomeItemUpdateEvent extends BaseEvent {
    public HomeItemUpdateEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }
}
