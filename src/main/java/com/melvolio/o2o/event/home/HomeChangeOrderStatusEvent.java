/*
 * Event carrying BaseEvent's result fields plus the goodsId of the goods whose order status
 * changed.
 */
package com.melvolio.o2o.event.home;

import com.melvolio.o2o.event.BaseEvent;

public class HomeChangeOrderStatusEvent extends BaseEvent {
    public int goodsId;

    public HomeChangeOrderStatusEvent(boolean isSuccess, boolean isRefresh, String errMsg, int goodsId) {
        super(isSuccess, isRefresh, errMsg);
        this.goodsId = goodsId;
    }
}
