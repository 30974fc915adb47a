/*
 * Shows a short explanation of partner certification with a single button. Tapping the button
 * opens ServerIdentificationActivity behind a login check and closes this page; any other click
 * goes to MinePageActivity's handler.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;

/**
 * 合作商认证介绍, with the way into the certification form.
 */
public class AuthenticationIntroduceActivity extends MinePageActivity {
    private Button mGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("合作商认证");
        addRow("完成资质认证，成为平台认证合作商后可抢单接单、开通店铺、缴纳保证金。");
        mGo = addButton("立即认证");
    }

    @Override
    public void onClick(View v) {
        if (v == mGo) {
            // This page finishes right after the call whatever the login check decides, so it does
            // not stay in the back stack.
            Navigation.isLoginAndGoPage(this, ServerIdentificationActivity.class);
            finish();
        } else {
            super.onClick(v);
        }
    }
}
