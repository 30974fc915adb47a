/*
 * Registration form that takes the phone number and SMS code from the launching Intent. It lets
 * the user choose a nickname and password, checks them locally and sends them to
 * UserRegisterPresenter.registerUser. setupActivityComponent injects the presenter through Dagger.
 * initData reads the extras, adds text watchers that recolour the confirm button, and adds a touch
 * listener on the eye icon that reveals the password while pressed. Of the contract's View
 * methods, only hideLoading and killMyself act. killMyself opens the apply-service page, closes
 * LoginActivity and finishes.
 */
package com.melvolio.o2o.mvp.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.app.utils.Utils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.login.DaggerUserRegisterComponent;
import com.melvolio.o2o.di.module.login.UserRegisterModule;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.presenter.login.UserRegisterPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息页面
 *
 */
public class CompleteDataActivity extends WEActivity<UserRegisterPresenter>
        implements View.OnTouchListener, UserRegisterContract.View {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;
    @BindView(R.id.et_server_provision)
    TextView etServerProvision;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private String phone;
    private String code;
    private String nickName;
    private String password;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // UserRegisterModule receives this activity as the contract's view before the component
        // injects it through injectC.
        DaggerUserRegisterComponent
                .builder()
                .appComponent(appComponent)
                .userRegisterModule(new UserRegisterModule(this))
                .build()
                .injectC(this);

    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.complete_data_activity, null, false);

        return view;
    }

    @Override
    protected void initData() {
        // Both values come from the launching Intent. On submit, phone is sent as "mphone" and
        // code is sent MD5-encoded.
        phone = getIntent().getStringExtra(Constants.PHONE_NUMBER);
        code = getIntent().getStringExtra(Constants.SMS_CODE);
        tvTitle.setText("完善资料");
        ivDisplay.setOnTouchListener(this);
        etName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                String mPassword = etPwd.getText().toString().trim();
                // temp is the untrimmed name text, while the password is trimmed. The button turns
                // red only for a non-empty name with a password of 6 or more characters: "a" with
                // "12345" stays grey, and "a" with "123456" turns red.
                if (mPassword.length() > 5 && temp.length() > 0) {
                    tvConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_red_bg));
                } else {
                    tvConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_bg));
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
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
                String mName = etName.getText().toString().trim();
                // Mirrors the name watcher with the trimming reversed, so the same red or grey
                // rule applies whichever field changed. The colour is only visual; a click still
                // runs the full validation.
                if (mName.length() > 0 && temp.length() > 5) {
                    tvConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_red_bg));
                } else {
                    tvConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_bg));
                }
            }
        });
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

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Order matters: start the next page, close LoginActivity through the app manager, then
        // finish this screen.
        Navigation.goApplyServicePage(this);
        mWeApplication.getAppManager().killActivity(LoginActivity.class);
        finish();
    }

    @OnClick({R.id.btn_back, R.id.et_server_provision, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.et_server_provision:
                Navigation.goWebViewPageWithID(this, "https://api.shop-service.example/server/law.html", false, 4, null);
                break;
            case R.id.tv_confirm:
                nickName = etName.getText().toString().trim();
                // Unlike the nickname, the password is not trimmed, so leading and trailing spaces
                // become part of it.
                password = etPwd.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    UiUtils.makeText("请输入用户名");
                    Utils.getFocusAndshowInputMethod(this,etName);
                } else if (!nickName.matches("^[\\u4E00-\\u9FA50-9a-zA-Z_]{1,16}$")) {
                    UiUtils.makeText("用户名由1-16位中英文数字和_组成");
                    Utils.getFocusAndshowInputMethod(this,etName);
                } else if (TextUtils.isEmpty(password)) {
                    UiUtils.makeText("请输入密码");
                    Utils.getFocusAndshowInputMethod(this,etPwd);
                } else if (password.length() < 6) {
                    UiUtils.makeText("请输入6-16位密码");
                    Utils.getFocusAndshowInputMethod(this,etPwd);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("mphone", phone);
                    // The password is wrapped before SHA1 hashing, so "abc123" is hashed as
                    // "tos_abc123_".
                    String pd = "tos_" + password + "_";
                    String sha1Pd = SignUtil.SHA1(pd);
                    map.put("password", sha1Pd);
                    map.put("nickname", nickName);
                    map.put("code", UiUtils.MD5encode(code));
                    map.put("token", Constants.BASE_TOKEN);
                    map.put("userFrom", 2);
                    // This loading indicator is what stopLoading in hideLoading dismisses.
                    startLoading("正在注册");
                    mPresenter.registerUser("0", map);
                    TosEvent.setTosEventClick("event_click_2");
                }
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 显示
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;

            case MotionEvent.ACTION_UP: // 隐藏
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
        // Returning true consumes every touch on the eye icon. The password stays visible from
        // ACTION_DOWN until ACTION_UP.
        return true;
    }

}
