/*
 * Screen for requesting a cash withdrawal. The user picks where the money comes from (account
 * balance or income) and the payout channel (Alipay or WeChat), types an amount, passes local
 * checks and confirms in a code dialog, and then the amount is posted to the server. Every server
 * call goes through doHttpRequest with a numeric request code. When the reply's status is "200",
 * onSucceed passes it to the parse method for that code; otherwise it toasts the server message.
 * The click handler, the bind-account reply and the confirm callback all read the selected source,
 * the selected channel and the account review status from shared fields, so a click changes what
 * later requests send.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.dialog.CashCodeDialog;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawCashActivity extends BaseActivity {
    /**
     * ButterKnife.bind in initView fills these view fields, and they are null before that call.
     * They are package-private so that the binder class can assign them.
     */
    LinearLayout ll_root;
    EditText et_aliPay_numb, et_aliPay_name, et_balance;
    TextView tv_balance, tv_all_cash, tv_withdraw_cash, tv_remind, tv_phone, tv_aliPay, tv_wexPay, tv_bkCard;
    LinearLayout ll_aliPay, ll_bkCard;

    ImageView iv_bkLogo;
    TextView tv_bkName, tv_remain, tv_income;
    LinearLayout ll_cash, ll_bind;
    TextView tv_bind, tv_rebind;
    private Context mContext;
    private CashCodeDialog mCashCodeDialog;
    private TosPopupDialog mHintDialog;
    /**
     * mCashType is 0 to withdraw from the account balance and 1 to withdraw from income. mModeType
     * is 0 for Alipay and 2 for WeChat, and confirming does nothing for any other value. Both
     * start at 0. mCheckStatus starts at -1 and is set from the bound Alipay account's reply; a
     * value of 0 blocks both withdrawing and rebinding.
     */
    private int mCashType, mModeType, mCheckStatus = -1;// 0是余额提现, 1:收益提现
                                // 0是支付宝提现, 2:微信提现

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. initView sets mContext and binds the views. initData
        // then builds the dialogs with that context. initListener attaches a listener to
        // mCashCodeDialog, which would still be null if it ran earlier.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        initView();
        initData();
        initListener();
        // The reminder list is fetched only once per creation because its parser appends to
        // tv_remind instead of replacing the text.
        getWithdrawRemindRequest();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs each time the screen becomes visible, so the account panel shows any binding
        // or rebinding done on a page opened from here.
        getBindAccountRequest();
    }

    private void initListener() {
        tv_all_cash.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_withdraw_cash.setOnClickListener(this);
        tv_bind.setOnClickListener(this);
        tv_rebind.setOnClickListener(this);
        tv_aliPay.setOnClickListener(this);
        tv_wexPay.setOnClickListener(this);
        tv_bkCard.setOnClickListener(this);
        ll_aliPay.setOnClickListener(this);
        ll_bkCard.setOnClickListener(this);
        tv_remain.setOnClickListener(this);
        tv_income.setOnClickListener(this);
        // The withdrawal request is sent only after the code dialog is confirmed, and it uses
        // whichever channel is selected at that moment.
        mCashCodeDialog.setOnConfirmClickListener(new CashCodeDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                if (mModeType == 0) {// 支付宝
                    postApplyCash2AliRequest();
                } else if (mModeType == 2) {// 微信
                    postApplyCash2WexRequest();
                }
            }
        });
    }

    private void initData() {

        // The Alipay account and name are filled from the server reply and cannot be edited by the
        // user.
        et_aliPay_numb.setEnabled(false);
        et_aliPay_name.setEnabled(false);
        // This dialog shows the server's message after a successful application, and its only
        // button closes this screen.
        mHintDialog = TosPopupDialog.newInstance(mContext).setLeftButtonGone().setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCashCodeDialog = new CashCodeDialog(mContext, R.style.TranslucentTheme);
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("申请提现");
        et_balance.requestFocus();
        tv_balance.setText("可提现余额 ¥" + TosUtils.bigDecimal2String(new BigDecimal(TosUserInfo.getInstance().getBalance())));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:// 返回
                finish();
                break;
            case R.id.ll_bkCard:// 点击银行卡容器
                Navigation.goBindBankPage(mContext);
                break;
            case R.id.tv_aliPay:// 点击支付宝
                mModeType = 0;
                resetTextView(tv_aliPay);
                resetLinearLayout(ll_aliPay);
                getBindAccountRequest();
                break;
            case R.id.tv_all_cash:// 点击全部提现
                // Fills in the full available amount for the current source, then moves the cursor
                // to the end of the text.
                if (mCashType == 0) {
                    et_balance.setText(TosUtils.bigDecimal2String(new BigDecimal(TosUserInfo.getInstance().getBalance())));
                } else if (mCashType == 1) {
                    et_balance.setText(TosUtils.bigDecimal2String(WalletActivity.mBalanceIncome));
                }
                et_balance.setSelection(et_balance.getText().length());
                break;
            case R.id.tv_bind:// 点击绑定按钮
                Navigation.goBindAccountPage(mContext);
                break;
            case R.id.tv_bkCard:// 点击银行卡
                ToastUtils.showShortToast("该功能正在完善中");
                break;
            case R.id.tv_income:// 点击收益提现
                mCashType = 1;
                resetTextView2(tv_income);
                et_balance.setText("");
                tv_balance.setText("可提现余额 ¥" + TosUtils.bigDecimal2String(WalletActivity.mBalanceIncome));
                break;
            case R.id.tv_phone:// 点击 联系小二
                PhoneUtils.dial("4000000000");
                break;
            case R.id.tv_rebind:// 点击更改按钮
                // A pending change request (status 0) blocks a second one from being opened.
                if (mCheckStatus == 0) {
                    ToastUtils.showShortToast("请勿重复提交变更申请");
                    return;
                }
                Navigation.goRebindAccountPage(mContext);
                break;
            case R.id.tv_remain:// 点击余额提现
                mCashType = 0;
                resetTextView2(tv_remain);
                et_balance.setText("");
                tv_balance.setText("可提现余额 ¥" + TosUtils.bigDecimal2String(new BigDecimal(TosUserInfo.getInstance().getBalance())));
                break;
            case R.id.tv_wexPay:// 点击微信
                mModeType = 2;
                resetTextView(tv_wexPay);
                // WeChat needs no account fields, so passing null hides both account containers.
                resetLinearLayout(null);
                getBindAccountRequest();
                break;
            case R.id.tv_withdraw_cash:// 点击提现
                // The checks run in this order: pending review, empty input, money format, then
                // the amount against the selected source's limit. The first check that fails shows
                // a toast and stops.
                if (mCheckStatus == 0) {
                    ToastUtils.showShortToast("变更申请审核中，暂无法申请提现");
                    return;
                }
                String balance = et_balance.getText().toString().trim();
                if (balance.length() == 0) {
                    ToastUtils.showShortToast("请输入提现金额");
                    return;
                }
                boolean money = TosUtils.isMoney(balance);
                if (!money) {
                    ToastUtils.showShortToast("请输入正确的提现金额");
                    return;
                }
                BigDecimal inputBalance = new BigDecimal(balance);
                BigDecimal incomeBalance = WalletActivity.mBalanceIncome;
                BigDecimal totalBalance = new BigDecimal(TosUserInfo.getInstance().getBalance());
                // compareTo ignores scale. With a balance of 50.00, an input of 50 or 50.0 passes,
                // while 50.01 is rejected.
                if (mCashType == 0 && inputBalance.compareTo(totalBalance) > 0) {// 比较输入金额与总金额大小，输入金额大于总金额提醒
                    ToastUtils.showShortToast("提现金额大于账户余额");
                    return;
                }
                if (mCashType == 1 && inputBalance.compareTo(incomeBalance) > 0) {// 比较输入金额与收益金额大小，输入金额大于收益金额提醒
                    ToastUtils.showShortToast("提现金额大于服务币");
                    return;
                }

                mCashCodeDialog.show();
                break;
        }
    }

    /**
     * 设置文本选中
     */
    private void resetTextView(TextView textView) {
        // Resets all three channel tabs to the plain colour with no underline, then highlights the
        // given one. Exactly one tab stays highlighted only when the argument is one of those
        // three tabs.
        TosUtils.setTextColor(mContext, tv_aliPay, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_wexPay, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_bkCard, R.color.color_333333);
        TosUtils.setCompoundDrawableBottom(mContext, tv_aliPay, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_wexPay, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_bkCard, 0);
        TosUtils.setTextColor(mContext, textView, R.color.color_EB4C43);
        TosUtils.setCompoundDrawableBottom(mContext, textView, R.mipmap.select_address_line);
    }

    /**
     * 重新设置线性布局
     */
    private void resetLinearLayout(LinearLayout selectView) {
        // Both account containers are hidden first, so only the selected one is visible
        // afterwards.
        ll_aliPay.setVisibility(View.GONE);
        ll_bkCard.setVisibility(View.GONE);
        if (null != selectView) {
            selectView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 设置余额和收益栏选中
     */
    private void resetTextView2(TextView textView) {
        // Unchecks both source options and then checks the given one, so the two behave like radio
        // buttons.
        TosUtils.setCompoundDrawableLeft(mContext, tv_remain, R.mipmap.publish_icon_check);
        TosUtils.setCompoundDrawableLeft(mContext, tv_income, R.mipmap.publish_icon_check);
        TosUtils.setCompoundDrawableLeft(mContext, textView, R.mipmap.publish_icon_check_selected);
    }

    // 微信提现申请
    private void postApplyCash2WexRequest() {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().postApplyCashUrl(), RequestMethod.POST, BaseEntity.class);
        // The Alipay fields are sent empty for WeChat. The amount is read again from the input at
        // the moment of sending.
        requestData.add("alipayNo", "");
        requestData.add("trueName", "");
        requestData.add("cash", et_balance.getText().toString().trim());
        requestData.add("moneyType", mCashType);
        requestData.add("cashOutType", mModeType);
        // Request code 0x02 sends the reply to the WeChat branch of onSucceed.
        doHttpRequest(0x02, requestData, false, true);
    }

    private void parseApplyCash2WexResult(BaseEntity data) {
        // The message dialog is shown only when the server returns non-empty data.
        if (data.data != null) {
            if (data.data.toString().length() > 0) {
                String dataString = data.data.toString();
                mHintDialog.setMsg(dataString).showAtCenter(getWindow().getDecorView());
            }
        }
    }

    // 支付宝提现申请
    private void postApplyCash2AliRequest() {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().postApplyCashUrl(), RequestMethod.POST, BaseEntity.class);
        // The account and name come from the disabled fields that parseBindAccountResult filled
        // in.
        requestData.add("alipayNo", et_aliPay_numb.getText().toString().trim());
        requestData.add("trueName", et_aliPay_name.getText().toString().trim());
        requestData.add("cash", et_balance.getText().toString().trim());
        requestData.add("moneyType", mCashType);
        requestData.add("cashOutType", mModeType);
        // Request code 0x03 sends the reply to the Alipay branch of onSucceed.
        doHttpRequest(0x03, requestData, false, true);
    }

    private void parseApplyCash2AliResult(BaseEntity data) {
        if (data.data != null) {
            if (data.data.toString().length() > 0) {
                String dataString = data.data.toString();
                mHintDialog.setMsg(dataString).showAtCenter(getWindow().getDecorView());
            }
        }
    }

    // 获取提现提示
    private void getWithdrawHintRequest() {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().getWithdrawHintUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(0x04, requestData, false, false);
    }

    private void parseWithdrawHintResult(BaseEntity data) {
        if (data.data != null) {
            data.data.toString().length();
        }
    }

    // 获取提现提醒
    private void getWithdrawRemindRequest() {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().getWithdrawRemindUrl(), RequestMethod.GET, BaseEntity.class);
        // Request code 0x05 is a GET and is made only from onCreate.
        doHttpRequest(0x05, requestData, false, false);
    }

    private void parseWithdrawRemindResult(BaseEntity data) {
        // data.data is turned back into JSON and parsed again as a list of strings. The entries
        // are joined with newlines and no newline is added after the last one, so ["a","b"]
        // appends a, a line break, then b.
        List<String> remindList = JSON.parseArray(JSON.toJSONString(data.data), String.class);
        if (remindList != null && remindList.size() > 0) {
            for (int i = 0; i < remindList.size(); i++) {
                if (i + 1 == remindList.size()) {
                    tv_remind.append(remindList.get(i));
                } else {
                    tv_remind.append(remindList.get(i) + "\n");
                }
            }
        }
    }

    // 获取绑定银行卡列表
    private void getBindBankListRequest() {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().getBindBankListUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(0x06, requestData, false, false);
    }

    private void parseBindBankListResult() {

    }

    // 银行卡提现
    private void postCash2BankRequest(int userBindBankId, String cash) {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().postCash2BankUrl(), RequestMethod.POST, BaseEntity.class);
        // Sends the bound bank id and the amount, and request code 0x07 routes the reply.
        requestData.add("userBindBankId", userBindBankId);
        requestData.add("cash", cash);
        doHttpRequest(0x07, requestData, false, true);
    }

    private void parseCash2BankResult() {

    }

    // 获取绑定账户信息
    private void getBindAccountRequest() {
        BaseRequest<BaseEntity> requestData = new BaseRequest<>(TosUrls.getInstance().getBindAccountUrl(), RequestMethod.GET, BaseEntity.class);
        // Request code 0x08 is made from onStart and on every channel switch.
        doHttpRequest(0x08, requestData, false, false);
    }

    private void parseBindAccountResult(BaseEntity data) {
        // The reply is read according to the channel selected when it arrives, not the one
        // selected when it was requested.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(data.data));
        if (mModeType == 0) {// 支付宝
            // When there is no account data, the cash form and the withdraw button are hidden and
            // the bind prompt is shown.
            if (jsonObject == null) {
                ll_cash.setVisibility(View.GONE);
                ll_bind.setVisibility(View.VISIBLE);
                tv_withdraw_cash.setVisibility(View.GONE);
            } else {
                ll_cash.setVisibility(View.VISIBLE);
                ll_bind.setVisibility(View.GONE);
                tv_withdraw_cash.setVisibility(View.VISIBLE);
                et_aliPay_numb.setText(jsonObject.getString("account"));
                et_aliPay_name.setText(jsonObject.getString("accountName"));
                // mCheckStatus is refreshed only when an Alipay account is present.
                mCheckStatus = jsonObject.getIntValue("checkStatus");
            }
        } else if (mModeType == 2) {// 微信
            // For WeChat the cash form is shown without reading the reply.
            ll_cash.setVisibility(View.VISIBLE);
            ll_bind.setVisibility(View.GONE);
            tv_withdraw_cash.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity data) {
        if (what == 0x02) {
            // Putting the literal first means a null status goes to the toast branch instead of
            // throwing.
            if ("200".equals(data.status)) {
                parseApplyCash2WexResult(data);
            } else {
                ToastUtils.showShortToast(data.message);
            }
        } else if (what == 0x03) {
            if ("200".equals(data.status)) {
                parseApplyCash2AliResult(data);
            } else {
                ToastUtils.showShortToast(data.message);
            }
        } else if (what == 0x04) {
            if ("200".equals(data.status)) {
                parseWithdrawHintResult(data);
            } else {
                ToastUtils.showShortToast(data.message);
            }
        } else if (what == 0x05) {
            if ("200".equals(data.status)) {
                parseWithdrawRemindResult(data);
            } else {
                ToastUtils.showShortToast(data.message);
            }
        } else if (what == 0x06) {
            if ("200".equals(data.status)) {
                parseBindBankListResult();
            } else {
                ToastUtils.showShortToast(data.message);
            }
        } else if (what == 0x07) {
            if ("200".equals(data.status)) {
                parseCash2BankResult();
            } else {
                ToastUtils.showShortToast(data.message);
            }
        } else if (what == 0x08) {
            if ("200".equals(data.status)) {
                parseBindAccountResult(data);
            } else {
                ToastUtils.showShortToast(data.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Network failures are only logged, and the user sees no message.
        if (what == 0x02) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 0x03) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 0x04) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 0x05) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 0x06) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 0x07) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 0x08) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
