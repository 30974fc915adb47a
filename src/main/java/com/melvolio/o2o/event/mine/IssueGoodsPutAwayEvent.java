/*
 * Event carrying a goods item's integer id and its sale type, alongside BaseEvent's success,
 * refresh and error values.
 */
package com.melvolio.o2o.event.mine;

import com.melvolio.o2o.event.BaseEvent;

public class IssueGoodsPutAwayEvent extends BaseEvent {

    public int goodsId;
    public int saleType;

    public IssueGoodsPutAwayEvent(boolean isSuccess, boolean isRefresh, String errMsg, int goodsId, int saleType) {
        super(isSuccess, isRefresh, errMsg);
        this.goodsId = goodsId;
        this.saleType = saleType;
    }

}
