/*
 * The presenter arrives through Dagger in setupActivityComponent, and onClick calls it. initView
 * returns the inflated layout, and initData finds the three inputs and registers this activity as
 * the click listener for three buttons. Every button first checks the trimmed phone. Submit also
 * needs a password and starts the loading indicator. The get-code button calls the presenter right
 * away. The register button needs a code and then navigates without calling the presenter. The
 * presenter answers through the contract methods, where hideLoading ends the indicator and
 * showMessage shows text as a toast.
 */
package com.melvolio.o2o.mvp.ui.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.login.DaggerUserRegisterComponent;
import com.melvolio.o2o.di.module.login.UserRegisterModule;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.presenter.login.UserRegisterPresenter;

/**
 * 登录页面: log in with phone and password; or ask for an SMS code for a new phone number and go on
 * to CompleteDataActivity to register.
 */
public class LoginActivity extends WEActivity<UserRegisterPresenter>
        implements UserRegisterContract.View, View.OnClickListener {
    /**
     * Looked up by hand in initData rather than bound, so onClick depends on initData having run.
     */
    private EditText etPhone;
    private EditText etPwd;
    private EditText etCode;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module that wraps this activity
        // as the contract View, then injects it; the mPresenter used in onClick comes from here.
        DaggerUserRegisterComponent
                .builder()
                .appComponent(appComponent)
                .userRegisterModule(new UserRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        // Inflated with a null parent, so the root element's layout_ attributes are not applied by
        // this call.
        return LayoutInflater.from(this).inflate(R.layout.activity_login, null, false);
    }

    @Override
    protected void initData() {
        // The ids must exist in activity_login; otherwise these fields are null and the first
        // click fails on getText.
        etPhone = (EditText) findViewById(R.id.et_login_phone);
        etPwd = (EditText) findViewById(R.id.et_login_pwd);
        etCode = (EditText) findViewById(R.id.et_login_code);
        findViewById(R.id.tv_login_submit).setOnClickListener(this);
        findViewById(R.id.tv_login_get_code).setOnClickListener(this);
        findViewById(R.id.tv_login_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone check comes before the switch, so every button requires it; for example "   "
        // trims to empty and shows the prompt.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.makeText("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_login_submit:
                // The password is not trimmed, so spaces count as content and are sent as typed.
                String password = etPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    UiUtils.makeText("请输入密码");
                    return;
                }
                // The indicator is started here, not in showLoading; hideLoading calls stopLoading
                // to end it.
                startLoading("正在登录");
                mPresenter.login(phone, password);
                break;
            case R.id.tv_login_get_code:
                // Only the phone check applies here, and no indicator is shown while the code is
                // requested.
                mPresenter.getSmsCode(phone);
                break;
            case R.id.tv_login_register:
                // The code only has to be non-empty; the phone and code go to the next page
                // without a server check here.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    UiUtils.makeText("请输入验证码");
                    return;
                }
                Navigation.goCompleteDataPage(this, phone, code);
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void showMessage(String message) {
        // Shows presenter messages through the same toast helper used for input prompts.
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
