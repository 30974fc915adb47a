/*
 * Event with no data of its own; BaseEvent's success, refresh and error values are passed through.
 */
package com.melvolio.o2o.event.mine;

import com.melvolio.o2o.event.BaseEvent;

/**
 * 我的发布商品列表更新通知
 */
public class IssueGoodsListChangeEvent extends BaseEvent {

    public IssueGoodsListChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg) {
        super(isSuccess, isRefresh, errMsg);
    }

}
