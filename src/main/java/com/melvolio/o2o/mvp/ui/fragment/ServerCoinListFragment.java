/*
 * Lists one category of the user's service coins. newInstance puts the category into the
 * arguments. onCreateView builds the list and immediately POSTs that category to the coin-list
 * endpoint, and onSucceed swaps the reply into the backing list. Each row shows only the coin's
 * price.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CoinBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of the user's service coins (coupons): type 0 unused, 1 used, 2 expired.
 */
public class ServerCoinListFragment extends BaseFragment {
    /**
     * Final, so the adapter and this field always share one list; updates clear it and refill it.
     */
    private final List<CoinBean> mCoins = new ArrayList<>();
    private BaseQuickAdapter<CoinBean> mAdapter;

    public static ServerCoinListFragment newInstance(int type) {
        ServerCoinListFragment fragment = new ServerCoinListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<CoinBean>(R.layout.item_mine_text, mCoins) {
            @Override
            protected void convert(BaseViewHolder helper, CoinBean item) {
                // For example, a price of 50 reads "服务币券 ¥50"; the value comes straight from
                // getPrice.
                helper.setText(R.id.tv_text, "服务币券 ¥" + item.getPrice());
            }
        };
        list.setAdapter(mAdapter);
        // The request is sent from here, so it repeats every time the view is recreated, not once
        // per fragment.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postQueryUserCoinList(), RequestMethod.POST, BaseEntity.class);
        request.add("type", getArguments().getInt("type"));
        doHttpRequest(1, request, false, false);
        return list;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A non-"200" status or a null payload is ignored silently, keeping whatever rows were
        // shown before.
        if ("200".equals(entity.status) && entity.data != null) {
            mCoins.clear();
            mCoins.addAll(JSON.parseArray(JSON.toJSONString(entity.data), CoinBean.class));
            mAdapter.notifyDataSetChanged();
        }
    }
}
