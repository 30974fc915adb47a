/*
 * Edits the nickname. Saving trims the input, rejects an empty result, and sends it as the
 * "nickname" column. The callback updates the shared user info and closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

import rx.functions.Action1;

/**
 * Changes the nickname (extra "NICKNAME" is the current one).
 */
public class EditUserNameActivity extends MinePageActivity {
    private EditText mName;
    private Button mSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("修改昵称");
        mName = addField("昵称", getIntent().getStringExtra("NICKNAME"));
        mSave = addButton("保存");
    }

    @Override
    public void onClick(View v) {
        if (v != mSave) {
            super.onClick(v);
            return;
        }
        // The trimmed name is final so that the callback below can store this exact value.
        final String name = mName.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected with a toast; no request is
        // sent.
        if (name.length() == 0) {
            ToastUtils.showShortToast("请输入昵称");
            return;
        }
        TosMap params = new TosMap();
        params.put("column", "nickname");
        params.put("content", name);
        // The callback ignores the returned Integer. It copies the name into TosUserInfo and calls
        // sync before finish, so UserInfoActivity's onStart shows the new name on return.
        call(service().updateUserColumn(TosUserInfo.getInstance().getId(), params), new Action1<BaseJson<Integer>>() {
            @Override
            public void call(BaseJson<Integer> baseJson) {
                TosUserInfo.getInstance().setNickname(name);
                TosUserInfo.getInstance().sync();
                finish();
            }
        });
    }
}
