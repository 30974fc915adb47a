/*
 * Collects a withdrawal amount, an Alipay account and a real name, checks them, asks for a
 * password and passes the results to the presenter. initData asks the presenter for the stored
 * Alipay details, which come back through initZFB as hints. Three text watchers keep the submit
 * button's background in step with whether all three fields hold text. Submit runs its checks in
 * order, stops at the first failure and focuses that field; if all pass, it opens the password
 * dialog, whose confirm button sends the password to checkPwd. hideLoading sends the withdraw
 * request built from the cash, alipayNo and trueName fields, and showLoading opens the success
 * dialog.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Utils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerWithdrawComponent;
import com.melvolio.o2o.di.module.mine.WithdrawModule;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;
import com.melvolio.o2o.mvp.presenter.mine.WithdrawPresenter;
import com.melvolio.o2o.mvp.ui.dialog.PwdInputDialog;
import com.melvolio.o2o.mvp.ui.dialog.WithDrawDialog;

public class WithdrawActivity extends WEActivity<WithdrawPresenter> implements WithdrawContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_with_draw_money)
    EditText etWithDrawMoney;

    @BindView(R.id.et_zfb_account)
    EditText etZfbAccount;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.zfb_real_name)
    EditText zfbRealName;




    /**
     * Kept as a field so withDrawSuccess can dismiss the password dialog if it is still open; it
     * stays null until a submit passes every check.
     */
    private PwdInputDialog dialog;
    /**
     * These three fields are set from the typed text on each submit and read by hideLoading;
     * initZFB also sets alipayNo and trueName, but a later submit overwrites them.
     */
    private String cash;
    private String alipayNo;
    private String trueName;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Building the component and injecting this activity sets mPresenter, which initData uses
        // right away, so this must run before initData.
        DaggerWithdrawComponent.builder()
                .appComponent(appComponent)
                .withdrawModule(new WithdrawModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_with_draw_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        // The balance comes from the shared TosUserInfo instance, and the same value is the upper
        // limit checked on submit.
        etWithDrawMoney.setHint("可提现金额:" + TosUserInfo.getInstance().getBalance());
        mPresenter.getZFBInfo();

        // In each watcher, temp holds its own field's text from onTextChanged, which runs before
        // afterTextChanged, so the check sees this field's latest text together with the other two
        // fields.
        etZfbAccount.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etWithDrawMoney.getText().toString().trim().length() > 0 && temp.length() > 0 && zfbRealName.getText().toString().length() > 0) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_btn_blue_bg);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }
        });
        etWithDrawMoney.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etZfbAccount.getText().toString().trim().length() > 0 && temp.length() > 0 && zfbRealName.getText().toString().length() > 0) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_btn_blue_bg);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }
        });


        zfbRealName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etZfbAccount.getText().toString().trim().length() > 0 && temp.length() > 0 && etWithDrawMoney.getText().toString().length() > 0) {
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_btn_blue_bg);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
            }
        });





    }

    @Override
    public void initZFB(TosFundsBank tosFundsBank) {
        // The stored values are shown as hints, not text, so the fields stay empty and the user
        // must still type both values to pass validation.
        alipayNo = tosFundsBank.getAlipay();
        trueName = tosFundsBank.getAlipayName();

        etZfbAccount.setHint(alipayNo);
        zfbRealName.setHint(trueName);

    }

    @Override
    public void showLoading() {

        // showLoading does not show a loading view here; it opens the success dialog.
        withDrawSuccess();


    }

    @Override
    public void hideLoading() {
        // The params hold the values captured on the last submit; if submit never ran, cash is
        // still null.
        TosMap params = new TosMap();
        params.put("cash", cash);
        params.put("alipayNo", alipayNo);
        params.put("trueName", trueName);
        mPresenter.withDraw(params);

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.btn_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_submit:

                // Trimmed values are captured first, so the checks below and the later request in
                // hideLoading use the same strings.
                cash = etWithDrawMoney.getText().toString().trim();
                //支付宝账号
                alipayNo = etZfbAccount.getText().toString().trim();
                //真实姓名
                trueName = zfbRealName.getText().toString().trim();

                if (TextUtils.isEmpty(cash)) {
                    UiUtils.makeText("请输入提现金额");
                    Utils.getFocusAndshowInputMethod(this, etWithDrawMoney);
                    return;
                }
                // The amount is parsed as a whole number, so "0" or a negative value is rejected
                // here.
                if (Integer.valueOf(cash) <= 0) {
                    UiUtils.makeText("提现金额必须大于0");
                    Utils.getFocusAndshowInputMethod(this, etWithDrawMoney);
                    return;
                }


                String balance = TosUserInfo.getInstance().getBalance();
                // For example, cash "50" against balance "30" gives 50.0 > 30.0, and the message
                // shows the balance as 30.00.
                if (Double.valueOf(cash) > Double.valueOf(balance)) {
                    UiUtils.makeText(String.format("当前帐户可提现余额:%.2f元", Double.valueOf(balance)));
                    Utils.getFocusAndshowInputMethod(this, etWithDrawMoney);
                    return;
                }

                if (TextUtils.isEmpty(alipayNo)) {
                    UiUtils.makeText("请输入支付宝帐号");
                    Utils.getFocusAndshowInputMethod(this, etZfbAccount);
                    return;
                }
                // The account must look like an email address (word characters with optional dot
                // or hyphen parts, then @, domain labels joined by - or ., and a final label of
                // letters only; outer spaces allowed) or be accepted by Utils.checkPhoneNumber.
                String regex = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
                if (!(alipayNo.matches(regex) || Utils.checkPhoneNumber(alipayNo))) {
                    UiUtils.makeText("请输入正确的支付宝帐号");
                    Utils.getFocusAndshowInputMethod(this, etZfbAccount);
                    return;
                }
                if (TextUtils.isEmpty(trueName)) {
                    UiUtils.makeText("请输入支付宝实名");
                    Utils.getFocusAndshowInputMethod(this, zfbRealName);
                    return;
                }

                // The name must be 1 to 16 characters, all in the range U+4E00 to U+9FA5, so a
                // space or a Latin letter makes it fail.
                String names = "^[\\u4E00-\\u9FA5]{1,16}$";
                if (!trueName.matches(names)) {
                    UiUtils.makeText("支付宝实名必须是中文");
                    Utils.getFocusAndshowInputMethod(this, zfbRealName);
                    return;
                }
                //验证成功调用校验密码

                inputPwd();
                break;
        }
    }


    private void inputPwd() {
        // A new dialog is built on every submit, and the field points to the newest one.
        dialog = new PwdInputDialog(this);
        EditText editText = dialog.getEditText();
        //确定按钮的联动将其加入
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered password is sent untrimmed, and the keyboard is hidden before the
                // dialog closes.
                mPresenter.checkPwd(editText.getText().toString().toString());
                hideSoftKeyboard();
                dialog.dismiss();
            }
        });
        //取消按钮的联动将其加入
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        hideSoftKeyboard();
        dialog.show();
    }

    private void withDrawSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The amount is read from the field again and parsed as an int, and the account text is
        // shown; closing this dialog also finishes the activity.
        WithDrawDialog withDrawDialog = new WithDrawDialog(this, Integer.parseInt(etWithDrawMoney.getText().toString().trim()), etZfbAccount.getText().toString().trim());
        withDrawDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withDrawDialog.dismiss();
                finish();
            }
        });
        withDrawDialog.show();
    }

}
