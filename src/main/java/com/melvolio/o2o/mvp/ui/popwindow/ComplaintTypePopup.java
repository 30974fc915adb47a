/*
 * Two-column complaint type picker whose data is requested while the popup is built. onSucceed
 * fills the first column and shows the second level of its first entry. A tap on a first-level row
 * swaps the second column to that row's second level and then tells the first listener; a tap on a
 * second-level row tells the second listener. Each adapter holds the list it shows, so every
 * change clears and refills the same list object and then notifies.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ComplaintFirstAdapter;
import com.melvolio.o2o.adapter.ComplaintSecondAdapter;
import com.melvolio.o2o.common.BasePopupWindow;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintFirstBean;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉类型：左列一级类型，点选后右列显示其二级类型。两级的选择都回报给调用方。
 */
public class ComplaintTypePopup extends BasePopupWindow {

    /**
     * Shared with mFirstAdapter and only changed in place, so the adapter keeps showing its
     * current contents.
     */
    private List<ComplaintFirstBean> mFirstList = new ArrayList<>();
    private List<ComplaintSecondBean> mSecondList = new ArrayList<>();
    private ComplaintFirstAdapter mFirstAdapter;
    private ComplaintSecondAdapter mSecondAdapter;
    private OnFirstClickListener mOnFirstClickListener;
    private OnSecondClickListener mOnSecondClickListener;

    public interface OnFirstClickListener {
        void onFirstClick(ComplaintFirstBean mItem);
    }

    public interface OnSecondClickListener {
        void onSecondClick(ComplaintSecondBean mItem);
    }

    public void setOnFirstClickListener(OnFirstClickListener listener) {
        mOnFirstClickListener = listener;
    }

    public void setOnSecondClickListener(OnSecondClickListener listener) {
        mOnSecondClickListener = listener;
    }

    public ComplaintTypePopup(Activity activity) {
        super(activity, R.layout.popup_complaint_type);
        RecyclerView rvFirst = (RecyclerView) getContentView().findViewById(R.id.rv_first);
        RecyclerView rvSecond = (RecyclerView) getContentView().findViewById(R.id.rv_second);
        mFirstAdapter = new ComplaintFirstAdapter(R.layout.item_complaint_type, mFirstList);
        mSecondAdapter = new ComplaintSecondAdapter(R.layout.item_complaint_type, mSecondList);
        rvFirst.setLayoutManager(new LinearLayoutManager(activity));
        rvSecond.setLayoutManager(new LinearLayoutManager(activity));
        rvFirst.setAdapter(mFirstAdapter);
        rvSecond.setAdapter(mSecondAdapter);

        mFirstAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The second column is refreshed before the listener runs, so the listener is
                // called with the new second level already shown.
                showSecond(mFirstList.get(position));
                if (mOnFirstClickListener != null) {
                    mOnFirstClickListener.onFirstClick(mFirstList.get(position));
                }
            }
        });
        mSecondAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnSecondClickListener != null) {
                    mOnSecondClickListener.onSecondClick(mSecondList.get(position));
                }
            }
        });

        // The request is sent from the constructor, so onSucceed can arrive before any listener is
        // set; loading by itself never calls the listeners.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getComplaintTypeUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(1, request, false, false);
    }

    private void showSecond(ComplaintFirstBean first) {
        mSecondList.clear();
        // A first-level entry with no second level leaves the second column empty.
        if (first.getSecond() != null) {
            mSecondList.addAll(first.getSecond());
        }
        mSecondAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Any status other than "200" shows the server's message and leaves both columns as they
        // were.
        if ("200".equals(entity.status)) {
            mFirstList.clear();
            mFirstList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), ComplaintFirstBean.class));
            mFirstAdapter.notifyDataSetChanged();
            // Fills the right column from the first entry after loading; on an empty reply it
            // keeps whatever it showed before.
            if (mFirstList.size() > 0) {
                showSecond(mFirstList.get(0));
            }
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
