/*
 * Shows a two-level picker of suspend reasons fetched from the server and, once a second-level
 * reason is tapped, opens the add-remind page for the order. While mLevel is 1 the rows are
 * top-level reasons; tapping one stores its id in mParentId, switches to level 2 and requests that
 * reason's children with the same request id 1. mLevel, mParentId and mList are shared between the
 * click handlers, the request and the response callbacks, so every reply is read according to the
 * level in effect when it arrives. showAtLocation only resets state; rows appear only after
 * getHangupReasonRequest has been called and its reply has been parsed.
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
import com.melvolio.o2o.app.utils.TosUtils;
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
 * 功能描述： 选择挂起原因弹出框
 */

public class SelectHangupPopup extends BasePopupWindow {
    /**
     * Tab headers: the first shows the chosen top-level reason's name, and the highlighted tab
     * marks the level whose rows are on screen.
     */
    TextView tv_hangup_1;
    TextView tv_hangup_2;
    RecyclerView rv_hangup;

    private SelectReasonAdapter mAdapter;
    private int mOrderId;
    private List<SelectReasonBean> mList;
    /**
     * Only 1 or 2: at 1 an item tap descends a level, at 2 an item tap finishes the choice.
     */
    private int mLevel = 1;
    /**
     * Stays 0 at level 1; onClick treats 0 on the second tab as "no first-level choice yet".
     */
    private int mParentId = 0; //用于获取下一级原因的id

    /**
     * Read only when a level-2 row is tapped, so set it before the user reaches that step.
     */
    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    /**
     * The order matters: initListener registers on mAdapter, which initData creates, and both use
     * the bound view fields.
     */
    public SelectHangupPopup(Context context, int style) {
        super(context, style);
        initView();
        initData();
        initListener();
    }

    /**
     * 事件监听
     */
    private void initListener() {
        tv_hangup_1.setOnClickListener(this);
        tv_hangup_2.setOnClickListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mAdapter.onItemClick: " + i);
                // Example: at level 1, tapping row 0 with id 5 sets mLevel 2 and mParentId 5, puts
                // that row's name on the first tab, highlights the second and requests level=2,
                // parentId=5; the old rows stay visible until the reply replaces them.
                if (mLevel == 1) {
                    mLevel = 2;
                    mParentId = mList.get(i).getId();
                    tv_hangup_1.setText(mList.get(i).getTypeName());
                    resetTextView(tv_hangup_2);
                    getHangupReasonRequest(mLevel, mParentId);
                } else {
                    // At level 2 the tapped row's id, the fixed type 2 and mOrderId go to the
                    // add-remind page; dismiss then empties the list.
                    Navigation.goAddRemindPage(mContext, 2, mOrderId, mList.get(i).getId());
                    dismiss();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mList = new ArrayList<>();
        // The adapter holds mList itself, so later code must clear and refill this same list,
        // never assign a new one, for notifyDataSetChanged to show the rows.
        mAdapter = new SelectReasonAdapter(R.layout.item_complaint_type, mList);
        rv_hangup.setAdapter(mAdapter);
        rv_hangup.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * 初始化视图
     */
    private void initView() {

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        resetParams();
        resetTextView(tv_hangup_1);
    }

    @Override
    public void dismiss() {
        // Emptying the rows on close keeps the next showing from displaying stale reasons before
        // fresh data arrives.
        super.dismiss();
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Going back to the first tab resets to level 1 and re-requests with level=1,
            // parentId=0.
            case R.id.tv_hangup_1:
                resetParams();
                resetTextView(tv_hangup_1);
                getHangupReasonRequest(mLevel, mParentId);
                break;
            case R.id.tv_hangup_2:
                // The second tab only guards against an empty first choice; with a choice made,
                // tapping it does nothing.
                if (mParentId == 0) {
                    ToastUtils.showShortToast("请先选择一级分类");
                    return;
                }
                break;
        }
    }

    private void resetParams() {
        mLevel = 1;
        mParentId = 0;
        tv_hangup_1.setText("请选择");
        tv_hangup_2.setText("请选择");
    }

    /**
     * Every tab is first set to the normal color with no underline, then only the given tab is
     * recolored and underlined, so exactly one tab is highlighted.
     */
    private void resetTextView(TextView textView) {
        tv_hangup_1.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
        tv_hangup_2.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
        TosUtils.setCompoundDrawableBottom(mContext, tv_hangup_1, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_hangup_2, 0);
        textView.setTextColor(mActivity.getResources().getColor(R.color.color_EB4C43));
        TosUtils.setCompoundDrawableBottom(mContext, textView, R.mipmap.select_address_line);
    }

    /**
     * 挂起原因
     */
    public void getHangupReasonRequest(int level, int parentId) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getHangupReasonUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("level", level);
        request.add("parentId", parentId);
        // Both levels use request id 1, so onSucceed cannot tell them apart and relies on mLevel.
        doHttpRequest(1, request, false, false);
    }

    private void parseHangupReasonResult(BaseEntity baseEntity) {
        // data is turned back into JSON text and parsed as SelectReasonBean rows, which replace
        // mList's contents in place.
        List<SelectReasonBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), SelectReasonBean.class);
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        if (what == 1) {
            // status is compared as the string "200". A non-200 reply shows the server message and
            // goes back to level 1, as the current rows are still the top-level ones.
            if ("200".equals(entity.status)) {
                parseHangupReasonResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
                resetParams();
                resetTextView(tv_hangup_1);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // A network failure logs the exception and returns to level-1 state, but leaves the
        // current rows as they were.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
            resetParams();
            resetTextView(tv_hangup_1);
        }
    }
}
