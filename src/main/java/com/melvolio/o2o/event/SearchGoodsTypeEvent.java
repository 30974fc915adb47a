/*
 * Event that adds an integer goods-category type to BaseEvent's success, refresh and error values.
 */
package com.melvolio.o2o.event;

/**
 * 搜索的商品类别
 *
 */
public class SearchGoodsTypeEvent extends BaseEvent {

    public int type;
    public SearchGoodsTypeEvent(boolean isSuccess, boolean isRefresh, String errMsg, int type) {
        super(isSuccess, isRefresh, errMsg);
        this.type=type;
    }
}
