/*
 * Shows service-coin income for a chosen year or month: a total at the top and a paged list of
 * records below. onCreate binds views, defaults the period to the current year and month, wires
 * listeners, and then loads. Choosing a period in the picker updates mYears, mMonth and showMonth
 * and reloads both parts. Two GET requests share the onSucceed and onFailed callbacks and are told
 * apart by code 1 (the total) or 2 (the list). mIndex is the list page; it resets on refresh,
 * grows on load-more and steps back when a list request fails. Tapping a record stores it in the
 * application under "mTosFunds" and opens WalletDetailActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.utils.SpannableStringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.FundDetailAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 钱包收入
 *
 */
public class WalletIncomeActivity extends BaseActivity implements TimePickerView.OnTimeSelectListener {

    /**
     * Filled by WalletIncomeActivity_ViewBinding when initView calls ButterKnife.bind, so these
     * are null before that call.
     */
    TextView tv_time;
    TextView tv_fund;
    SmartRefreshLayout sr_fund;
    RecyclerView rv_fund;
    /**
     * Backing list handed to mAdapter. It is changed in place, so the adapter sees the same
     * instance and needs notifyDataSetChanged after each change.
     */
    private List<TosFunds> mList;
    private FundDetailAdapter mAdapter;
    private View mFootView;
    private View mEmptyView;
    /**
     * One-based page number sent as pageIndex. A value of 1 tells parseIncomeListResult to replace
     * the list rather than append to it.
     */
    private int mIndex = 1;

    private TimePickerView mTimePicker;
    /**
     * True means requests carry a month parameter and the label shows the month; false means the
     * whole year. Tapping a tab in the picker flips it at once, before confirm.
     */
    private boolean showMonth = true;//是否显示月

    private Calendar mCalendar = Calendar.getInstance();
    private int mYears;//选择的年
    /**
     * One-based month, from Calendar.MONTH plus one. In year mode it is still set but is not sent.
     */
    private int mMonth;//选择的月

    /**
     * The order matters: initView binds views and inflates mEmptyView before initData gives it to
     * the adapter. initData creates mAdapter and sets mYears and mMonth before initListener and
     * onRefreshData use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_income);
        initView();
        initData();
        initListener();
        onRefreshData();
    }

    /**
     * Starts both requests with no ordering between them. Resetting mIndex first makes the list
     * response replace the current records.
     */
    private void onRefreshData() {
        mIndex = 1;
        getIncomeToteRequest(mYears, mMonth);//本年或本月总计
        getIncomeListRequest(mYears, mMonth, mIndex);//本年或本月收入记录
    }

    /**
     * Increments mIndex before sending. The list callbacks undo this if the page fails.
     */
    private void onLoadMoreData() {
        mIndex++;
        getIncomeListRequest(mYears, mMonth, mIndex);//本年或本月收入记录
    }

    private void initListener() {
        // Routes taps on the period label to this activity's onClick, which opens the picker.
        tv_time.setOnClickListener(this);

        sr_fund.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });

        sr_fund.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreData();
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly, so the adapter must show records in the same
                // order as mList.
                WEApplication.getInstance().putObject("mTosFunds", mList.get(position));
                Navigation.goPage(mContext, WalletDetailActivity.class);
            }
        });

    }

    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new FundDetailAdapter(R.layout.item_wallet_record, mList, true);
        // Shows mEmptyView when mList has no records. mEmptyView is already inflated because
        // initView ran first.
        mAdapter.setEmptyView(false, false, mEmptyView);
        rv_fund.setAdapter(mAdapter);
        rv_fund.setLayoutManager(new LinearLayoutManager(mContext));

        initTimeData();
    }

    /**
     * ButterKnife.bind must come first, because the inflations below use sr_fund as the parent.
     * Views are inflated against sr_fund without attaching, so layout params resolve but the views
     * stay detached until the adapter uses them.
     */
    private void initView() {
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));
        CommonTitleLayout mTitle = new CommonTitleLayout(this);
        mTitle.setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("服务币");

        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_fund, false);

        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout_forum, sr_fund, false);
        TextView tv_content = (TextView) mEmptyView.findViewById(R.id.tv_content);
        tv_content.setText("暂未产生服务币记录");
        initTimeView();
    }

    /**
     * Defaults the filter to the current month. For example, a Calendar.MONTH of 2 gives mMonth 3
     * and a label of the year, " 年 ", "3" and " 月 ". Each unit text is shrunk to 60% size.
     */
    private void initTimeData() {
        Date currentDate = new Date();
        mCalendar.setTime(currentDate);
        mYears = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        tv_time.setText(SpannableStringUtils.getBuilder("")
                .append(String.valueOf(mYears)).append(" 年 ").setProportion(0.6f)
                .append(String.valueOf(mMonth)).append(" 月 ").setProportion(0.6f).create());
    }

    /**
     * Builds the picker once, showing only the year and month wheels through setType, with a
     * custom layout. The month and year tabs switch showMonth and hide or show the month wheel.
     * Confirm calls returnData, which passes the wheels' date to onTimeSelect on this activity,
     * and then closes the picker.
     */
    private void initTimeView() {
        mTimePicker = new TimePickerView.Builder(mContext, this)
                .setLayoutRes(R.layout.popup_select_year, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_month = (TextView) v.findViewById(R.id.tv_month);
                        final TextView tv_years = (TextView) v.findViewById(R.id.tv_years);
                        final WheelView month = (WheelView) v.findViewById(R.id.month);
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);

                        tv_month.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_month.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                                tv_years.setTextColor(getResources().getColor(R.color.color_333333));
                                tv_month.setBackgroundResource(R.drawable.shape_select_year_1);
                                tv_years.setBackgroundResource(R.drawable.shape_select_year_4);
                                showMonth = true;
                                month.setVisibility(View.VISIBLE);
                            }
                        });

                        tv_years.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_month.setTextColor(getResources().getColor(R.color.color_333333));
                                tv_years.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                                tv_month.setBackgroundResource(R.drawable.shape_select_year_3);
                                tv_years.setBackgroundResource(R.drawable.shape_select_year_2);
                                showMonth = false;
                                month.setVisibility(View.GONE);
                            }
                        });

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mTimePicker.returnData();
                                mTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .build();
    }


    /**
     * Handles the title's back image, which finishes the screen, and the period label, which shows
     * the picker built in initTimeView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_time:
                mTimePicker.show();
                break;
        }
    }

    //PickerView监听事件
    @Override
    public void onTimeSelect(Date date, View v) {
        // Reads both fields from the picked date whatever the mode. Only showMonth decides whether
        // mMonth is used later.
        mCalendar.setTime(date);
        mYears = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH) + 1;

        if (showMonth) {
            tv_time.setText(SpannableStringUtils.getBuilder("")
                    .append(String.valueOf(mYears)).append(" 年 ").setProportion(0.6f)
                    .append(String.valueOf(mMonth)).append(" 月 ").setProportion(0.6f).create());
        } else {
            // Year mode drops the month from the label, for example giving the year followed by "
            // 全年 ".
            tv_time.setText(SpannableStringUtils.getBuilder("")
                    .append(String.valueOf(mYears)).append(" 全年 ").setProportion(0.6f).create());
        }

        // Reloads both the total and page 1 for the new period.
        onRefreshData();
    }


    /** 获取个人服务币：本年或本月总计 */
    private void getIncomeToteRequest(int mYears, int mMonth) {
        // Request code 1 routes the reply to parseIncomeToteResult. The month parameter is added
        // only in month mode.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getIncomeToteUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("year", mYears);
        if (showMonth) {
            request.add("month", mMonth);
        }
        doHttpRequest(1, request, false, false);
    }

    /**
     * Shows the string form of data. A null or empty value leaves the previous total on screen.
     */
    private void parseIncomeToteResult(BaseEntity baseEntity) {
        if (baseEntity.data != null && baseEntity.data.toString().length() > 0) {
            tv_fund.setText(baseEntity.data.toString());
        }
    }

    /** 获取个人服务币：本年或本月收入记录 */
    private void getIncomeListRequest(int mYears, int mMonth, int mIndex) {
        // Request code 2 routes the reply to parseIncomeListResult. It has the same year and month
        // rules as the total, plus the page number.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getIncomeListUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("year", mYears);
        if (showMonth) {
            request.add("month", mMonth);
        }
        request.add("pageIndex", mIndex);
        doHttpRequest(2, request, false, false);
    }

    private void parseIncomeListResult(BaseEntity baseEntity) {
        // Re-serialises data and parses it as a TosFunds array.
        List<TosFunds> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), TosFunds.class);
        if (mIndex == 1) {
            mList.clear();
        }
        mList.addAll(list);

        // A page of fewer than 10 records is taken as the last page. For example, 7 records turn
        // load-more off and show the footer, while 10 records keep load-more on and pass null for
        // the footer.
        if (list.size() < 10) {
            sr_fund.setEnableLoadMore(false);
            mAdapter.addFooterView(mFootView);
        } else {
            sr_fund.setEnableLoadMore(true);
            mAdapter.addFooterView(null);
        }
        // Needed because mList was changed in place rather than replaced.
        mAdapter.notifyDataSetChanged();

        Log.d("Logger", "parseIncomeListResult.mList: " + mList.size());
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        // A status other than "200" on the total only shows the server message. Nothing else
        // changes.
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                parseIncomeToteResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            // Ends both the refresh and the load-more indicators whatever the result, since this
            // reply can answer either one. The load-more indicator ends after 550 ms.
            sr_fund.finishRefresh();
            sr_fund.finishLoadMore(550);
            if ("200".equals(baseEntity.status)) {
                parseIncomeListResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
                // Steps the page back so the next load-more asks for the same page again. Page 1
                // is never decremented.
                if (mIndex > 1)
                    mIndex--;
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // A failed total is only logged; the previous total stays on screen.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            sr_fund.finishRefresh();
            sr_fund.finishLoadMore(550);
            // Same rollback as for a non-200 list reply.
            if (mIndex > 1)
                mIndex--;
            Logger.e(response.getException(), "onFailed");
        }
    }
}
