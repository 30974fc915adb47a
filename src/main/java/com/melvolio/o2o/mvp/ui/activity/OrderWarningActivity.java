/*
 * Lists repair orders flagged as warnings under three tabs and reloads them on pull-to-refresh.
 * Picking a tab stores its type in mType, recolours the tabs and sends a GET for page 1 of that
 * type; a refresh resends the same request for the stored type. Each reply replaces the whole
 * list, and a shared item helper draws each row and is also handed the list and the adapter. The
 * first tab is selected, and so loaded, as soon as the page is created.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.viewhelper.RepairOrderItemHelper;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 预警订单：未及时预约（type 1）、未及时上门（2）、未及时挂起（3）的维修单，下拉刷新。
 */
public class OrderWarningActivity extends BaseActivity {
    @BindView(R.id.tv_appoint)
    TextView tv_appoint;
    @BindView(R.id.tv_visit)
    TextView tv_visit;
    @BindView(R.id.tv_hangup)
    TextView tv_hangup;
    @BindView(R.id.srl_warning)
    SwipeRefreshLayout srl_warning;
    @BindView(R.id.rv_warning)
    RecyclerView rv_warning;

    /**
     * The type sent with every request is 1, 2 or 3 and is set only through selectType, so a
     * pull-to-refresh reloads whichever tab was chosen last.
     */
    private int mType = 1;
    private List<TosGoodsOrder> mList = new ArrayList<>();
    private BaseQuickAdapter<TosGoodsOrder> mAdapter;
    private RepairOrderItemHelper mItemHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_warning);
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("预警订单");
        mItemHelper = new RepairOrderItemHelper(this);
        // The row callback reads mAdapter from the field, which is already assigned by the time
        // any row is bound.
        mAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_repair_order_style_2, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsOrder item) {
                mItemHelper.updateItemView(mList, mAdapter, helper, item);
            }
        };
        rv_warning.setLayoutManager(new LinearLayoutManager(this));
        rv_warning.setAdapter(mAdapter);
        tv_appoint.setOnClickListener(this);
        tv_visit.setOnClickListener(this);
        tv_hangup.setOnClickListener(this);
        srl_warning.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderWarningRequest();
            }
        });
        selectType(1, tv_appoint);
    }

    /**
     * All three tabs are first reset to the plain colour and then the chosen one is highlighted,
     * so exactly one tab stands out whatever was picked before.
     */
    private void selectType(int type, TextView tab) {
        mType = type;
        TosUtils.setTextColor(this, tv_appoint, R.color.color_333333);
        TosUtils.setTextColor(this, tv_visit, R.color.color_333333);
        TosUtils.setTextColor(this, tv_hangup, R.color.color_333333);
        TosUtils.setTextColor(this, tab, R.color.color_F8C00E);
        getOrderWarningRequest();
    }

    private void getOrderWarningRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderWarningUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("type", mType);
        // Only the first page is ever requested; this page has no load-more.
        request.add("pageIndex", 1);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_appoint:
                selectType(1, tv_appoint);
                break;
            case R.id.tv_visit:
                selectType(2, tv_visit);
                break;
            case R.id.tv_hangup:
                selectType(3, tv_hangup);
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // The refresh spinner is stopped here and in onFailed, so a pull-to-refresh ends whatever
        // the outcome.
        srl_warning.setRefreshing(false);
        if ("200".equals(entity.status)) {
            mList.clear();
            // The data field is serialised back to JSON and parsed as a typed list, and the result
            // replaces the old rows rather than being appended to them.
            mList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsOrder.class));
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        srl_warning.setRefreshing(false);
    }
}
