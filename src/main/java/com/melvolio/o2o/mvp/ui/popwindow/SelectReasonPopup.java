/*
 * Shows a single-level list of reasons and, when one is tapped, opens the add-remind page with the
 * popup's type, the order id and the reason id. The caller fills the list by calling
 * getAppointReasonRequest (request id 1) or getHangupReasonRequest (request id 2); onSucceed
 * routes each reply by that id, and both parse the same way into mList in place. mType is fixed at
 * construction and sets both the title and the type passed on a tap. Failures are only logged, and
 * a non-200 status shows the server message while leaving the rows unchanged.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.SelectReasonAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BasePopupWindow;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SelectReasonBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 选择原因弹出框
 */

public class SelectReasonPopup extends BasePopupWindow {
    TextView tv_title;
    RecyclerView rv_reason;

    private SelectReasonAdapter mAdapter;
    private int mType;
    private int mOrderId;
    private List<SelectReasonBean> mList;

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    /**
     * mType must be assigned before initView reads it; any type other than 1 or 2 keeps the title
     * from the layout.
     */
    public SelectReasonPopup(Context context, int style, int type) {
        super(context, style);
        mType = type;
        initView();
        initData();
        initListener();
    }

    /**
     * 事件监听
     */
    private void initListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mAdapter.onItemClick: " + i);
                // mOrderId is read here, so setOrderId must come before the tap; dismiss is not
                // overridden here, so rows stay loaded for the next showing.
                Navigation.goAddRemindPage(mContext, mType, mOrderId, mList.get(i).getId());
                dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new SelectReasonAdapter(R.layout.item_complaint_type, mList);
        rv_reason.setAdapter(mAdapter);
        rv_reason.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (mType == 1) {
            tv_title.setText("无法确认原因");
        }
        if (mType == 2) {
            tv_title.setText("选择挂起原因");
        }
    }

    /**
     * 预约原因
     */
    public void getAppointReasonRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getAppointReasonUrl(), RequestMethod.GET, BaseEntity.class);
        // Id 1 routes the reply to the appointment branch of onSucceed.
        doHttpRequest(1, request, false, false);
    }

    private void parseAppointReasonResult(BaseEntity baseEntity) {
        List<SelectReasonBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), SelectReasonBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 挂起原因
     */
    public void getHangupReasonRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getHangupReasonUrl(), RequestMethod.GET, BaseEntity.class);
        // Id 2 routes the reply to the suspend branch of onSucceed.
        doHttpRequest(2, request, false, false);
    }

    private void parseHangupReasonResult(BaseEntity baseEntity) {
        List<SelectReasonBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), SelectReasonBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        if (what == 1) {
            if ("200".equals(entity.status)) {
                parseAppointReasonResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 2) {
            if ("200".equals(entity.status)) {
                parseHangupReasonResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
