/*
 * Form for replacing the logged-in user's phone number: send a verification code to the typed
 * number, then submit the new number, password and code. Both actions check the fields locally,
 * and on the first failed check they show a toast and stop. Only input that passes reaches the
 * presenter, through getSmsCode with the user's id, token and 3, or through updatePhone.
 * killMyself closes the screen when the presenter calls it.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerChangePhoneComponent;
import com.melvolio.o2o.di.module.mine.ChangePhoneModule;
import com.melvolio.o2o.mvp.contract.mine.ChangePhoneContract;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.mine.ChangePhonePresenter;

public class ChangePhoneActivity extends WEActivity<ChangePhonePresenter> implements ChangePhoneContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvSubmit;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerChangePhoneComponent .builder()
                .appComponent(appComponent)
                .changePhoneModule(new ChangePhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_change_phone, null, false);
    }

    @Override
    protected void initData() {

        tvTitle.setText("更换手机");
        tvSubmit.setText("确定");
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.tv_sendcode, R.id.tv_action_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The keyboard is hidden before leaving, since the back button here is a view, not
                // the system key.
                hideSoftKeyboard();
                onBackPressed();
                break;
            case R.id.tv_sendcode:
                sendSMS();
                break;
            case R.id.tv_action_submit:
                updatePhone();
                break;
        }
    }

    private void sendSMS(){

        // Only the length is checked, with no trimming: 10 characters are rejected, while any 11
        // or more characters pass, including ones that are not digits.
        if (etPhone.getText().toString().length() < 11){
            UiUtils.makeText("请输入正确的手机号！");
            return;
        }

        TosUserInfo userinfo = TosUserInfo.getInstance();
        // The numeric user id is turned into a string by concatenating it with an empty string.
        mPresenter.getSmsCode(userinfo.getId() + "", etPhone.getText().toString(),userinfo.getToken(),3);
    }


    /**
     * Checks run in order: phone length of at least 11, phone different from the stored one,
     * password of at least 6 characters, code of exactly 4 characters. For example, password
     * "12345" fails, "123456" passes, and code "12345" fails.
     */
    public void updatePhone(){

        String phone = etPhone.getText().toString();
        if (phone.length() < 11){
            UiUtils.makeText("请输入正确的手机号！");
            return;
        }
        TosUserInfo userinfo = TosUserInfo.getInstance();
        // The typed number is compared against the stored one; if the stored number is null,
        // equals returns false and the check passes.
        if ( phone.equals(userinfo.getMphone())){
            UiUtils.makeText("请输入新的手机号！");
            return;
        }

        String pwd = etPwd.getText().toString();
        if (pwd.length() < 6){
            UiUtils.makeText("请输入正确的密码！");
            return;
        }

        String code = etCode.getText().toString();
        if (code.length() != 4){
            UiUtils.makeText("验证码不正确！");
            return;
        }

        mPresenter.updatePhone(phone,pwd,code);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Lets the presenter close the screen, for example after a request it handles.
        finish();
    }
}
