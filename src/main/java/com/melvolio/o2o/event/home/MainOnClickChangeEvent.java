/*
 * Adds only the tab id to BaseEvent's fields. The tab switch itself happens wherever the event is
 * received.
 */
package com.melvolio.o2o.event.home;

import com.melvolio.o2o.event.BaseEvent;

/**
 * 切换主页底部标签：MainActivity显示id对应的标签页，其他界面关闭
 */
public class MainOnClickChangeEvent extends BaseEvent {
    public int id;

    public MainOnClickChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg, int id) {
        super(isSuccess, isRefresh, errMsg);
        this.id = id;
    }
}
