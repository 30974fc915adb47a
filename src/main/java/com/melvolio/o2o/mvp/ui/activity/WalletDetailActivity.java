/*
 * Shows one fund record picked in WalletActivity. The record arrives through the application
 * object store, which is cleared right after reading. onCreate binds the views, takes the record,
 * registers clicks and fills the views; the last two steps do nothing when no record arrived.
 * Values in the record choose the amount label, the status text, which optional rows appear, and
 * whether a link opens a goods order or an order detail page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;

import java.math.BigDecimal;

/**
 * 账务明细
 */

public class WalletDetailActivity extends BaseActivity {
    @BindView(R.id.tv_amount_label)
    TextView tv_amount_label;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.ll_form)
    LinearLayout ll_form;
    @BindView(R.id.ll_bill)
    LinearLayout ll_bill;
    @BindView(R.id.tv_form)
    TextView tv_form;
    @BindView(R.id.tv_bill)
    TextView tv_bill;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.ll_unlock_time)
    LinearLayout ll_unlock_time;
    @BindView(R.id.tv_unlock_time)
    TextView tv_unlock_time;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_to_detail)
    TextView tv_to_detail;

    private TosFunds mTosFunds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        initView();
        // initData must come before initListener and updateView, because both of them test
        // mTosFunds for null.
        initData();
        initListener();
        updateView();
    }

    private void initListener() {
        // Without a record there is nothing for these views to open.
        if (mTosFunds == null) {
            return;
        }
        tv_bill.setOnClickListener(this);
        tv_to_detail.setOnClickListener(this);
    }

    private void initData() {
        mTosFunds = (TosFunds) WEApplication.getInstance().getObject("mTosFunds");
        // Clearing the key means that reopening this screen without a fresh selection shows an
        // empty page instead of an old record.
        WEApplication.getInstance().putObject("mTosFunds", null);
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("明细详情");
    }

    private void updateView() {
        if (mTosFunds == null) {
            return;
        }
        // A sign of -1 selects the outgoing label. Every other value, including 0, selects the
        // incoming one.
        if (mTosFunds.getSign() == -1) {
            tv_amount_label.setText("出账金额");
        } else {
            tv_amount_label.setText("入账金额");
        }
        // The amount passes through double before rounding, so 25.50 shows as 25.5 and 30.00 as
        // 30.
        tv_amount.setText(BigDecimal.valueOf(mTosFunds.getAmount().doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        // Statuses -2 and -1 share one text. Values other than -2, -1, 1 and 2 hide the row.
        if (mTosFunds.getStatus() == -2 || mTosFunds.getStatus() == -1) {
            ll_form.setVisibility(View.VISIBLE);
            tv_form.setText("审核未通过");
        } else if (mTosFunds.getStatus() == 1) {
            ll_form.setVisibility(View.VISIBLE);
            tv_form.setText("审核中");
        } else if (mTosFunds.getStatus() == 2) {
            ll_form.setVisibility(View.VISIBLE);
            tv_form.setText("提现成功");
        } else {
            ll_form.setVisibility(View.GONE);
        }
        // The bill row is shown only for a non-null, non-empty bill URL.
        if (mTosFunds.getBillFileUrl() != null && mTosFunds.getBillFileUrl().length() > 0) {
            ll_bill.setVisibility(View.VISIBLE);
        } else {
            ll_bill.setVisibility(View.GONE);
        }

        tv_create_time.setText(mTosFunds.getCreateTime());
        if (mTosFunds.getEstimatedUnlockTime() != null && mTosFunds.getEstimatedUnlockTime().length() > 0) {
            ll_unlock_time.setVisibility(View.VISIBLE);
            tv_unlock_time.setText(mTosFunds.getEstimatedUnlockTime());
        } else {
            ll_unlock_time.setVisibility(View.GONE);
        }
        // Concatenating with an empty string means setText receives the id as text.
        tv_id.setText(mTosFunds.getId() + "");
        tv_type.setText(mTosFunds.getRelateType());
        // The ids that show this link are exactly the ones onClick routes, so the link never
        // appears without a target page.
        if (mTosFunds.getRelateTypeId() == 6 || mTosFunds.getRelateTypeId() == 7 || mTosFunds.getRelateTypeId() == 17 || mTosFunds.getRelateTypeId() == 18 || mTosFunds.getRelateTypeId() == 23) {
            tv_to_detail.setVisibility(View.VISIBLE);
        } else {
            tv_to_detail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_bill:
                Navigation.goWebViewPageWithID(mContext, mTosFunds.getBillFileUrl(), false, 4, "电子回单明细");
                break;
            case R.id.tv_to_detail:
                // Id 6 opens a goods order, and the other four ids open an order detail page; both
                // pass the related record's id.
                if (mTosFunds.getRelateTypeId() == 6) {
                    Navigation.goGoodsOrderDetail(WalletDetailActivity.this, mTosFunds.getRelateId());
                } else if (mTosFunds.getRelateTypeId() == 7 || mTosFunds.getRelateTypeId() == 17 || mTosFunds.getRelateTypeId() == 18 || mTosFunds.getRelateTypeId() == 23) {//维修订单
                    Navigation.goOrderDetailPage(WalletDetailActivity.this, mTosFunds.getRelateId());
                }
                break;
        }
    }
}
