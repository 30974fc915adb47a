/*
 * Deposit hub page built from MinePageActivity rows and buttons. The amount row starts as a bare
 * label and is filled each time the page starts. The parsed amount is what the withdraw button
 * hands on, so it holds 0 until the first reply. Buttons are told apart by identity in onClick,
 * and other views go to the parent.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.DepositStatusBean;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * My service deposit: the amount paid, the reason of a rejected withdrawal (extra
 * "depositStatusBean", status 2), and the actions pay, withdraw and records. Extra "depositType"
 * is 1 from every caller.
 */
public class DepositActionActivity extends MinePageActivity {
    private TextView mAmountRow;
    private Button mPayButton, mExtractButton, mRecordButton;
    /**
     * Last parsed deposit amount, 0 until a reply succeeds.
     */
    private float mDeposit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("保证金");
        mAmountRow = addRow("已缴纳保证金：");
        DepositStatusBean bean = (DepositStatusBean) getIntent().getSerializableExtra("depositStatusBean");
        // The rejection row appears only for status 2, and only when the bean extra is present.
        if (bean != null && bean.getStatus() == 2) {
            addRow("提取申请被驳回，原因：" + bean.getRemark());
        }
        mPayButton = addButton("缴纳保证金");
        mExtractButton = addButton("提取保证金");
        mRecordButton = addButton("保证金记录");
    }

    @Override
    protected void onStart() {
        // Requesting in onStart rather than onCreate refreshes the amount when the user comes back
        // from the pay or withdraw pages.
        super.onStart();
        send(1, TosUrls.getInstance().getDepositMineUrl(), RequestMethod.GET);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (isOk(entity) && entity.data != null) {
            // Example: data 500 gives mDeposit 500.0 and the row "已缴纳保证金：500元". A non-numeric
            // value would make parseFloat throw.
            mDeposit = Float.parseFloat(entity.data.toString());
            mAmountRow.setText("已缴纳保证金：" + entity.data + "元");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mPayButton) {
            Navigation.goDepositSelectPage(this);
        } else if (v == mExtractButton) {
            Navigation.goDepositExtractPage(this, mDeposit);
        } else if (v == mRecordButton) {
            Navigation.goDepositRecordPage(this);
        } else {
            super.onClick(v);
        }
    }
}
