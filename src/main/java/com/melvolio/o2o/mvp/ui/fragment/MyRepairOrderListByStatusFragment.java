/*
 * Shows the user's repair orders filtered by a set of status codes. newInstance stores the codes
 * and a title in the arguments, and onCreateView builds a bare RecyclerView whose rows
 * RepairOrderItemHelper fills. onStart sends a GET for page 1 each time the fragment starts, and
 * onSucceed replaces the whole list with the parsed orders and redraws it. mList backs the adapter
 * and changes only on a successful reply.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.viewhelper.RepairOrderItemHelper;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 我的维修单（按状态）。The statuses go to the server comma-joined; 0 means every status. The
 * rows are drawn by RepairOrderItemHelper, as on the repair-order home page.
 */
public class MyRepairOrderListByStatusFragment extends BaseFragment {
    /**
     * Backing list handed to the adapter. It is changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<TosGoodsOrder> mList = new ArrayList<>();
    private BaseQuickAdapter<TosGoodsOrder> mAdapter;
    private RepairOrderItemHelper mItemHelper;

    public static MyRepairOrderListByStatusFragment newInstance(int[] orderStatus, String title) {
        MyRepairOrderListByStatusFragment fragment = new MyRepairOrderListByStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray("orderStatus", orderStatus);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mItemHelper = new RepairOrderItemHelper(getActivity());
        // convert runs only after this assignment has completed, so the mAdapter it references is
        // already set.
        mAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_repair_order_style_2, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                // The helper receives the backing list and the adapter along with the row holder
                // and the order.
                mItemHelper.updateItemView(mList, mAdapter, helper, item);
            }
        };
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Arguments exist only when the fragment was made through newInstance. A null array here
        // fails in the loop below.
        int[] status = getArguments().getIntArray("orderStatus");
        List<String> codes = new ArrayList<>();
        // Example: {1, 3} becomes the strings "1" and "3", which are joined below as "1,3".
        for (int s : status) {
            codes.add(String.valueOf(s));
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryRepairOrderInfoList(), RequestMethod.GET, BaseEntity.class);
        request.add("pageIndex", 1);
        // The current time in milliseconds makes each request's query string differ.
        request.add("dateTemp", Calendar.getInstance().getTimeInMillis());
        request.add("orderStatus", TextUtils.join(",", codes));
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Any status other than the string "200" leaves the current list untouched and shows the
        // server's message instead.
        if ("200".equals(entity.status)) {
            mList.clear();
            // entity.data is written back to JSON and parsed again, turning the untyped payload
            // into TosGoodsOrder objects.
            mList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsOrder.class));
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
