/*
 * Settings page built from base-page rows and a button, with all taps handled in onClick. The
 * phone row opens the change-phone page. Account deletion starts the write-off page for a result
 * and logs out only on RESULT_OK. Logout calls the service with the user's id and token, and on
 * success clears the user, ends the chat session and closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import com.melvolio.o2o.chat.ChatHelper;

import rx.Observable;
import rx.functions.Action1;

/**
 * 设置：change the bound phone, delete the account, log out. Logging out and a finished account
 * deletion both clear the stored user.
 */
public class MySettingActivity extends MinePageActivity {
    /**
     * Request code for the write-off page, matched in onActivityResult.
     */
    private static final int WRITE_OFF = 1;
    private TextView mPhone, mWriteOff, mLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("设置");
        mPhone = addRow("更换手机号");
        mWriteOff = addRow("注销账号");
        mLogout = addButton("退出登录");
        // addRow sets no listener, unlike addButton, so these two rows are wired here.
        mPhone.setOnClickListener(this);
        mWriteOff.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mPhone) {
            Navigation.goPage(this, ChangePhoneActivity.class);
        } else if (v == mWriteOff) {
            Navigation.goWriteOffPageForResult(this, WRITE_OFF);
        } else if (v == mLogout) {
            TosUserInfo user = TosUserInfo.getInstance();
            // A raw cast makes the service's observable fit call's BaseJson type. On a non-success
            // answer or an error, call only shows a toast and loggedOut does not run.
            call((Observable) service().logout(user.getId(), user.getToken()), new Action1<BaseJson<Object>>() {
                @Override
                public void call(BaseJson<Object> baseJson) {
                    loggedOut();
                }
            });
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WRITE_OFF && resultCode == RESULT_OK) {
            loggedOut();
        }
    }

    private void loggedOut() {
        TosUserInfo.getInstance().clear();
        TosUserInfo.getInstance().sync();
        ChatHelper.getInstance().logout();
        finish();
    }
}
