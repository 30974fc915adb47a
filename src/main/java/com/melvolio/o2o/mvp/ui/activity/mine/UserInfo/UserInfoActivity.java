/*
 * Shows the nickname and phone from the shared user info, with taps on the name and address rows
 * opening their editors.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 个人信息：nickname (tap to edit), phone, and the address book.
 */
public class UserInfoActivity extends MinePageActivity {
    private TextView mName, mPhone, mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("个人信息");
        // Rows start empty because onStart fills them.
        mName = addRow("");
        mName.setOnClickListener(this);
        mPhone = addRow("");
        mAddress = addRow("收货地址");
        mAddress.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        // Refilling in onStart, not onCreate, means a nickname saved by EditUserNameActivity shows
        // as soon as this page is back in front.
        super.onStart();
        mName.setText("昵称：" + TosUserInfo.getInstance().getNickname());
        mPhone.setText("手机号：" + TosUserInfo.getInstance().getMphone());
    }

    @Override
    public void onClick(View v) {
        if (v == mName) {
            Navigation.goEditUserNamePage(this, TosUserInfo.getInstance().getNickname());
        } else if (v == mAddress) {
            Navigation.goAddressSelectPage(this);
        } else {
            super.onClick(v);
        }
    }
}
