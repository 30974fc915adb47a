package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单：订单编号、商品名和金额，点一行打开订单详情。
 */
public class GoodsOrderListFragment extends BaseFragment {
    private List<TosGoodsOrder> mList = new ArrayList<>();
    private BaseQuickAdapter<TosGoodsOrder> mAdapter;

    public static GoodsOrderListFragment newInstance() {
        return new GoodsOrderListFragment();
    }

    protected String getListUrl() {
        return TosUrls.getInstance().getQueryOrderList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                helper.setText(R.id.tv_title, item.getOrderGoods() == null ? item.getOrderSn() : item.getOrderGoods().getGoodsName());
                helper.setText(R.id.tv_content, item.getOrderSn() + "  ¥" + item.getPayment());
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Navigation.goGoodsOrderDetail(getActivity(), mList.get(position).getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        BaseRequest<BaseEntity> request = new BaseRequest<>(getListUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("pageIndex", 1);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status)) {
            mList.clear();
            mList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsOrder.class));
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
