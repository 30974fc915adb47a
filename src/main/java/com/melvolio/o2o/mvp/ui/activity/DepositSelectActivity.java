/*
 * Lets the user pick a deposit amount from a server-supplied price grid, or type a custom amount,
 * then passes the chosen amount to the payment page. onCreate binds the views, builds the
 * two-column grid and its adapter, wires the listeners and then sends the price-list request. The
 * response (request code 1) fills mDepositList, appends a final free-entry item and records the
 * first price as the minimum. Grid clicks and the text watcher both write mDepositPrice, and the
 * confirm handler checks it against that minimum before navigating.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.DepositSelectAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.DepositSelectBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class DepositSelectActivity extends BaseActivity
{
    private Context mContext;

    /**
     * View references filled in by ButterKnife.bind in initView through the generated binding
     * class; they are null until then, so every method that touches them must run after initView.
     */
    RecyclerView rv_deposit;
    LinearLayout ll_deposit;
    EditText     et_deposit;
    TextView     tv_deposit;
    TextView     tv_minimum;
    TextView     tv_confirm;
    TextView     tv_explain;

    /**
     * Shares its list with mDepositList; items are only appended in parseDepositPriceListResult,
     * and their check flags are toggled on click, followed by notifyDataSetChanged.
     */
    private DepositSelectAdapter  mDepositAdapter;
    private List<DepositSelectBean> mDepositList;
    /**
     * Raw string of the first server price; it stays null when the server returns no prices, and
     * onClick then skips the minimum check.
     */
    private String                mMinimumPrice;
    /**
     * Amount currently chosen; 0 means nothing is chosen yet, which onClick reports as missing
     * input.
     */
    private float mDepositPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_select);
        // Order matters: initView binds the views and sets mContext, initData needs both to build
        // the grid, and initListener attaches to the adapter that initData creates; the request
        // goes last so its callback finds the list and adapter ready.
        initView();
        initData();
        initListener();
        getDepositPriceListRequest();
    }

    private void initListener()
    {
        tv_confirm.setOnClickListener(this);
        tv_explain.setOnClickListener(this);
        et_deposit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Empty input resets the amount to 0 so confirm reports it as missing; otherwise
                // the parsed value replaces mDepositPrice.
                if (s != null && s.toString().length() > 0)
                {
                    // If the text does not parse as a float, mDepositPrice keeps its previous
                    // value and the summary line is not updated.
                    try
                    {
                        mDepositPrice = Float.parseFloat(String.valueOf(s.toString()));
                        tv_deposit.setText("实际支付" + s.toString() + "元");
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else
                {
                    mDepositPrice = 0;
                    tv_deposit.setText("");
                }
            }
        });
        mDepositAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Log.i("Logger", "mDepositAdapter.onItemClick: " + position);
                // The free-entry item that parseDepositPriceListResult appends last is matched by
                // its label; choosing it clears the amount and shows the input row, so from then
                // on the text watcher supplies the amount.
                if (mDepositList.get(position).getValue().equals("其他金额"))
                {
                    mDepositPrice = 0;
                    ll_deposit.setVisibility(View.VISIBLE);
                    et_deposit.setText("");
                } else
                {
                    try
                    {
                        // A preset item's label is the price itself, e.g. "500" gives 500.0f; the
                        // input row is hidden, so confirm treats 0 as no selection.
                        mDepositPrice = Float.parseFloat(mDepositList.get(position).getValue());
                        ll_deposit.setVisibility(View.GONE);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // Single selection: every check flag is cleared before the tapped one is set, then
                // the whole grid is redrawn.
                for (int i = 0; i < mDepositList.size(); i++)
                {
                    mDepositList.get(i).setCheck(false);
                }
                mDepositList.get(position).setCheck(true);
                mDepositAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData()
    {
        mDepositList = new ArrayList<>();
        mDepositAdapter = new DepositSelectAdapter(R.layout.item_deposit_select, mDepositList);
        rv_deposit.setAdapter(mDepositAdapter);
        // Two columns with 5dp spacing, matching the span count of the GridLayoutManager below.
        rv_deposit.addItemDecoration(new TosGridSpacingItemDecoration(2, SizeUtils.dp2px(5), SizeUtils.dp2px(5), 0, 0));
        rv_deposit.setLayoutManager(new GridLayoutManager(mContext, 2));
        // With nested scrolling off, the grid does not scroll on its own and the enclosing scroll
        // container moves it.
        rv_deposit.setNestedScrollingEnabled(false);
    }

    private void initView()
    {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        CommonTitleLayout commonTitleLayout = new CommonTitleLayout(this);
        commonTitleLayout.setTitleText("保证金").setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_confirm:
                // The visibility of the input row decides which message applies: hidden means no
                // preset was picked, visible means the free-entry item was picked but no usable
                // amount was typed.
                if (mDepositPrice == 0 && ll_deposit.getVisibility() == View.GONE)
                {
                    ToastUtils.showShortToast("请选择金额");
                    return;
                }
                if (mDepositPrice == 0 && ll_deposit.getVisibility() == View.VISIBLE)
                {
                    ToastUtils.showShortToast("请输入金额");
                    return;
                }
                // Example: with a minimum of "500", an entry of 300 is rejected with a toast,
                // while 500 or more goes on to the payment page.
                if (mMinimumPrice != null && mDepositPrice < Float.parseFloat(mMinimumPrice))
                {
                    ToastUtils.showShortToast("保证金单次最低缴纳金额为" + mMinimumPrice + "元");
                    return;
                }
                Navigation.goDepositPaymentPage(mContext, mDepositPrice);
                finish();
                break;
            case R.id.tv_explain:
                // Opens an explanatory web page; the first address carries the current user's id
                // and token as query parameters, followed by two text strings, a second address
                // and an image address.
                String url = "https://api.serviceplatform.example/tos-server/app_deposit_pay.html?uid=" + TosUserInfo.getInstance().getId()
                        + "&token=" + TosUserInfo.getInstance().getToken() + "&show_pay=1";
                Navigation.goWebViewPage(mContext, 5, true, url
                        , "平台服务保证金", "现在缴纳，立享网格化认领、优先派单权、线下培训等6大权益"
                        , "https://api.serviceplatform.example/tos-server/app_deposit_pay.html?show_pay=1"
                        , "http://static.serviceplatform.example/tos-img/20190724/91421126e8e44dccb3784e4763c8eb4c.png");
                break;
            default:
                break;
        }
    }

    private void getDepositPriceListRequest()
    {
        // Request code 1 routes the response to the what == 1 branches of onSucceed and onFailed.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getDepositPriceListUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(1, request, false, false);
    }

    private void parseDepositPriceListResult(BaseEntity baseEntity)
    {
        // Nothing is added when data is missing or empty, so the grid stays blank and no
        // free-entry item appears.
        if (baseEntity.data != null && baseEntity.data.toString().length() > 0)
        {
            JSONArray jsonArray = JSON.parseArray(baseEntity.data.toString());
            for (int i = 0; i < jsonArray.size(); i++)
            {
                // Each server string becomes an item whose id is its index, and the free-entry
                // item takes the next index; two prices give ids 0, 1 and 2.
                mDepositList.add(new DepositSelectBean(i, jsonArray.getString(i)));
            }
            mDepositList.add(new DepositSelectBean(jsonArray.size(), "其他金额"));
            // the first price in the list is the minimum payable amount
            if (jsonArray.size() > 0)
            {
                mMinimumPrice = mDepositList.get(0).getValue();
            }
            tv_minimum.setText("保证金单次最低缴纳金额为" + mMinimumPrice + "元，保证金缴纳无上限，缴纳金额越多特权越丰富，缴纳满三个月后可申请退还。");
            mDepositAdapter.notifyDataSetChanged();
            Log.d("Logger", "parseDepositPriceListResult.mDepositList: " + mDepositList.size());
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity)
    {
        if (what == 1)
        {
            // Only a status of "200" counts as success; any other status shows the server's
            // message and leaves the list untouched.
            if ("200".equals(baseEntity.status))
            {
                parseDepositPriceListResult(baseEntity);
            } else
            {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response)
    {
        if (what == 1)
        {
            // Failures are only logged, so the grid stays empty.
            Logger.e(response.getException(), "onFailed");
        }
    }
}
