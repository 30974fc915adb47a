/*
 * Shows a spending-and-income summary: the count and total of each side, the balance, and one list
 * of detail rows per side. All of it comes from a single GET request. onCreate sets up the views,
 * then builds two adapters over lists that this activity owns, wires row taps, and sends the
 * request with id 1. onSucceed and onFailed switch on that same id. A status "200" result goes to
 * parseFundAnalyseResult, which writes the text views and refills both lists in place. Tapping a
 * row opens the detail page with that row's bean.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.SpannableStringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.FundAnalyseAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.FundAnalyseBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支分析
 */
public class FundAnalyseActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView assigns these seven views, so they are null until initView has
     * run.
     */
    @BindView(R.id.tv_expend_number) TextView tv_expend_number;
    @BindView(R.id.tv_expend_amount) TextView tv_expend_amount;
    @BindView(R.id.rv_expend_detail) RecyclerView rv_expend_detail;
    @BindView(R.id.tv_income_number) TextView tv_income_number;
    @BindView(R.id.tv_income_amount) TextView tv_income_amount;
    @BindView(R.id.rv_income_detail) RecyclerView rv_income_detail;
    @BindView(R.id.tv_balance) TextView tv_balance;
    /**
     * initView sets this to the activity itself; the layout managers and the row-tap navigation
     * use it.
     */
    private Context mContext;
    private FundAnalyseAdapter mExpendAdapter;
    /**
     * The same instance is handed to mExpendAdapter, and parsing only clears and refills it, so
     * the adapter always reads this list.
     */
    private List<FundAnalyseBean.DetailBean> mExpendList;
    private FundAnalyseAdapter mIncomeAdapter;
    /**
     * Works like mExpendList but backs mIncomeAdapter.
     */
    private List<FundAnalyseBean.DetailBean> mIncomeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_analyse);


        // The order matters. initView binds the views and sets mContext, initData needs both,
        // initListener needs the adapters that initData builds, and the request goes out last.
        initView();

        initData();

        initListener();

        getFundAnalyseRequest();
    }

    private void initListener() {
        mExpendAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mExpendAdapter.onItemClick: "+position);
                // position indexes straight into mExpendList, the list this adapter was given, so
                // the bean passed on is the row that was tapped.
                Navigation.goFundDetailPage(mContext, mExpendList.get(position));
            }
        });
        mIncomeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mIncomeAdapter.onItemClick: "+position);
                // Same lookup as the expend list, against mIncomeList.
                Navigation.goFundDetailPage(mContext, mIncomeList.get(position));
            }
        });

    }

    private void initData() {
        mExpendList = new ArrayList<>();
        // The adapter gets the list itself, not a copy, which is why notifyDataSetChanged after
        // refilling it is enough.
        mExpendAdapter = new FundAnalyseAdapter(R.layout.item_fund_analyse, mExpendList);
        rv_expend_detail.setAdapter(mExpendAdapter);
        rv_expend_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_expend_detail.setNestedScrollingEnabled(false);

        mIncomeList = new ArrayList<>();
        mIncomeAdapter = new FundAnalyseAdapter(R.layout.item_fund_analyse, mIncomeList);
        rv_income_detail.setAdapter(mIncomeAdapter);
        rv_income_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_income_detail.setNestedScrollingEnabled(false);
    }

    private void initView() {
        mContext = this;

        // Fills every @BindView field; initData dereferences the RecyclerViews right after this.
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        // Passing this as the left-image listener sends the back icon's click to onClick below.
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("收支分析");

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; any other view id falls through with no effect.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void getFundAnalyseRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getFundAnalyseUrl(), RequestMethod.GET, BaseEntity.class);
        // The id 1 here is the case value that onSucceed and onFailed look for.
        doHttpRequest(1, request, false, false);
    }

    private void parseFundAnalyseResult(BaseEntity entity) {
        // entity.data is serialized to JSON text and parsed back so its fields can be read by key.
        // A null result ends the method and leaves every view as it was.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity.data));
        if (jsonObject == null)
            return;

        // 收支分析
        tv_expend_number.setText(SpannableStringUtils.getBuilder("").append("我支出的")
                .append(" 共计" + jsonObject.getIntValue("expendCount") + "笔").setProportion(0.8f)
                .setForegroundColor(getResources().getColor(R.color.color_666666))
                .create());
        // The "¥" sign is drawn at 0.6 of normal size, followed by the amount as formatted by
        // TosUtils.bigDecimal2String.
        tv_expend_amount.setText(SpannableStringUtils.getBuilder("").append("¥").setProportion(0.6f)
                .append(TosUtils.bigDecimal2String(jsonObject.getBigDecimal("expendAmount"))).create());
        // Same pattern as the spending line: with incomeCount 3 the text reads "我收到的 共计3笔", and
        // the " 共计3笔" part is scaled to 0.8 and tinted color_666666.
        tv_income_number.setText(SpannableStringUtils.getBuilder("").append("我收到的")
                .append(" 共计" + jsonObject.getIntValue("incomeCount") + "笔").setProportion(0.8f)
                .setForegroundColor(getResources().getColor(R.color.color_666666))
                .create());
        tv_income_amount.setText(SpannableStringUtils.getBuilder("").append("¥").setProportion(0.6f)
                .append(TosUtils.bigDecimal2String(jsonObject.getBigDecimal("incomeAmount"))).create());
        // The balance comes from the response as given and is not computed from the two totals.
        tv_balance.setText(SpannableStringUtils.getBuilder("").append("¥").setProportion(0.6f)
                .append(TosUtils.bigDecimal2String(jsonObject.getBigDecimal("balance"))).create());

        // 收入、支出详情
        List<FundAnalyseBean.DetailBean> expendList = JSON.parseArray(JSON.toJSONString(jsonObject.getJSONArray("expend")), FundAnalyseBean.DetailBean.class);
        // Clearing before refilling drops the previous rows. If parsing yields null, the list
        // stays empty instead of keeping stale data.
        mExpendList.clear();
        if (expendList != null)
            mExpendList.addAll(expendList);
        // The list was changed directly, so the adapter has to be told explicitly.
        mExpendAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseFundAnalyseResult.mExpendList: "+mExpendList.size());

        List<FundAnalyseBean.DetailBean> incomeList = JSON.parseArray(JSON.toJSONString(jsonObject.getJSONArray("income")), FundAnalyseBean.DetailBean.class);
        mIncomeList.clear();
        if (incomeList != null)
            mIncomeList.addAll(incomeList);
        mIncomeAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseFundAnalyseResult.mIncomeList: "+mIncomeList.size());
    }



    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        switch (what) {
            case 1:
                // status is compared as the string "200". Any other status shows the server
                // message as a toast and leaves the screen unchanged.
                if ("200".equals(result.status)) {
                    parseFundAnalyseResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        switch (what) {
            case 1:
                // A failed request is only logged; the views keep whatever they showed before.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }
}
