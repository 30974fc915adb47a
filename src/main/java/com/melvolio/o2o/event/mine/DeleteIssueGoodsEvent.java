/*
 * Event naming, by integer goodsId, the posted goods item to delete, plus BaseEvent's status
 * values.
 */
package com.melvolio.o2o.event.mine;

import com.melvolio.o2o.event.BaseEvent;

public class DeleteIssueGoodsEvent extends BaseEvent {

    public int goodsId;

    public DeleteIssueGoodsEvent(boolean isSuccess, boolean isRefresh, String errMsg, int goodsId) {
        super(isSuccess, isRefresh, errMsg);
        this.goodsId = goodsId;
    }

}
