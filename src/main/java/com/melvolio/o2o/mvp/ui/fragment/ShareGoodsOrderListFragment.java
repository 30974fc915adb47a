/*
 * Overrides only getListUrl. newInstance passes no arguments, so all other behaviour comes
 * unchanged from GoodsOrderListFragment.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import com.melvolio.o2o.common.TosUrls;

/**
 * 分享商品订单：与商品订单同样的列表，数据来自分享订单接口。
 */
public class ShareGoodsOrderListFragment extends GoodsOrderListFragment {

    public static ShareGoodsOrderListFragment newInstance() {
        return new ShareGoodsOrderListFragment();
    }

    @Override
    protected String getListUrl() {
        return TosUrls.getInstance().getQueryShareOrderList();
    }
}
