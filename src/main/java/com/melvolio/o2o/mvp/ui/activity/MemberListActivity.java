package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;

/**
 * A team's order list (Navigation.goMemberListPage). Extras: "orderTitle" (the title),
 * "orderState" (int[] of order states) and "teamUserId"; the tree gives it no list source, so it
 * shows the title.
 */
public class MemberListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText(getIntent().getStringExtra("orderTitle"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
