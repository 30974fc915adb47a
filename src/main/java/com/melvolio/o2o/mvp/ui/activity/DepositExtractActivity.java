/*
 * Withdrawal form. It shows the available amount from extra "depositPrice", checks the typed
 * amount against it, and posts that amount for review, closing the page on success.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Withdraw the service deposit (extra "depositPrice" = the deposit paid). The request goes to
 * review; its state then shows through the deposit status.
 */
public class DepositExtractActivity extends MinePageActivity {
    private EditText mMoney;
    private Button mSubmit;
    private float mDeposit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("提取保证金");
        mDeposit = getIntent().getFloatExtra("depositPrice", 0);
        addRow("可提取保证金：" + mDeposit + "元");
        mMoney = addField("提取金额", "");
        mSubmit = addButton("提交申请");
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit) {
            String money = mMoney.getText().toString().trim();
            // The || order means parseFloat runs only after isMoney accepts the text. Example with
            // 500 available: "600" and "0" are refused, while "200" is sent as typed, after
            // trimming.
            if (!TosUtils.isMoney(money) || Float.parseFloat(money) <= 0 || Float.parseFloat(money) > mDeposit) {
                ToastUtils.showShortToast("请输入正确的提取金额");
                return;
            }
            send(1, TosUrls.getInstance().postDepositExtractUrl(), RequestMethod.POST, "money", money);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // On a failed reply the page stays open, so the form can be submitted again.
        if (isOk(entity)) {
            ToastUtils.showShortToast("提取申请已提交，等待审核");
            finish();
        }
    }
}
