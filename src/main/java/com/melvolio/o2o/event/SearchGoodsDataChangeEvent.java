/*
 * Event carrying a list of TosGoods search results, an integer type and the searched goods name,
 * alongside BaseEvent's success, refresh and error values. The constructor stores every argument
 * as given.
 */
package com.melvolio.o2o.event;

import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的商品列表数据更改
 */
public class SearchGoodsDataChangeEvent extends BaseEvent {

    /**
     * The constructor always overwrites this empty default with its argument, so the field holds
     * the caller's list, or null if null was passed.
     */
    public List<TosGoods> searchGoodsList = new ArrayList<>();

    public int type;

    public String goodsName;
    public SearchGoodsDataChangeEvent(boolean isSuccess, boolean isRefresh, String errMsg,List<TosGoods> searchGoodsList,int type,String goodsName) {
        super(isSuccess, isRefresh, errMsg);
        this.searchGoodsList=searchGoodsList;
        this.type=type;
        this.goodsName=goodsName;
    }
}
