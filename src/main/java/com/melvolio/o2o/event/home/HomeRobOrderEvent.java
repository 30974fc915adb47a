/*
 * Event carrying BaseEvent's result fields plus goodsId, the goods this event refers to.
 */
package com.melvolio.o2o.event.home;

import com.melvolio.o2o.event.BaseEvent;

public class HomeRobOrderEvent extends BaseEvent {
    public int goodsId;

    public HomeRobOrderEvent(boolean isSuccess, boolean isRefresh, String errMsg, int goodsId) {
        super(isSuccess, isRefresh, errMsg);
        this.goodsId = goodsId;
    }
}
