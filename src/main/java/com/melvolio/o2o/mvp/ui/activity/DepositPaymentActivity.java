/*
 * Deposit payment with three routes that share mMoney. Alipay and WeChat first post to the server
 * for pay data (codes 1 and 2) and then launch the payment; completion arrives later as a
 * PayResultEvent on EventBus. Balance opens a password dialog, and only the dialog's success posts
 * code 3, whose OK reply counts as paid at once. Every successful route ends in paid, which opens
 * the status page and closes this one.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.AlipayUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.WexPayUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.event.PayResultEvent;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.mvp.ui.dialog.CheckPasswordDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Pays the service deposit chosen in DepositSelectActivity (extra "depositPrice") by Alipay,
 * WeChat or balance. Balance pay is sent only after the login password checks out; Alipay and
 * WeChat count as paid only when their PayResultEvent says so.
 */
public class DepositPaymentActivity extends MinePageActivity {
    /**
     * Request codes passed to send and read back in onSucceed.
     */
    private static final int PAY_ALI = 1, PAY_WEX = 2, PAY_BALANCE = 3;
    private Button mAliButton, mWexButton, mBalanceButton;
    private CheckPasswordDialog mCheckDialog;
    private String mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("缴纳保证金");
        // The float is turned into text, so 500 becomes "500.0", and that text is what every pay
        // request sends.
        mMoney = String.valueOf(getIntent().getFloatExtra("depositPrice", 0));
        addRow("缴纳金额：" + mMoney + "元");
        mAliButton = addButton("支付宝支付");
        mWexButton = addButton("微信支付");
        mBalanceButton = addButton("余额支付");
        mCheckDialog = new CheckPasswordDialog(this, R.style.TranslucentTheme, R.layout.dialog_check_password);
        mCheckDialog.setOnCheckSuccessListener(new CheckPasswordDialog.OnCheckSuccessListener() {
            @Override
            public void onCheckSuccess() {
                // Runs only after the dialog reports a correct password.
                send(PAY_BALANCE, TosUrls.getInstance().postDepositPayFromYueUrl(), RequestMethod.POST, "money", mMoney);
            }
        });
        // Registered for the activity's life and unregistered in onDestroy, so pay results are
        // received while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == mAliButton) {
            send(PAY_ALI, TosUrls.getInstance().postDepositPayFromAliUrl(), RequestMethod.POST, "money", mMoney);
        } else if (v == mWexButton) {
            send(PAY_WEX, TosUrls.getInstance().postDepositPayFromWexUrl(), RequestMethod.POST, "money", mMoney);
        } else if (v == mBalanceButton) {
            mCheckDialog.show();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (!isOk(entity)) {
            return;
        }
        if (what == PAY_ALI) {
            // The server data is passed to the Alipay helper in its string form.
            AlipayUtils.pay(this, String.valueOf(entity.data));
        } else if (what == PAY_WEX) {
            // Reserialized so the data, whatever type it was decoded into, maps onto WxPayParams.
            WexPayUtils.pay(this, JSON.parseObject(JSON.toJSONString(entity.data), WxPayParams.class));
        } else if (what == PAY_BALANCE) {
            paid();
        }
    }

    @Subscriber
    private void payResult(PayResultEvent event) {
        if (event.isSuccess) {
            paid();
        } else {
            ToastUtils.showShortToast(event.errMsg);
        }
    }

    private void paid() {
        // Opens the status page with no bean (null) before closing this page.
        Navigation.goDepositStatusPage(this, null);
        finish();
    }
}
