/*
 * Shows the interaction-messages screen on the shared message layout, with a back icon in the
 * title bar whose click listener is the activity itself, so the tap arrives in onClick and closes
 * the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;

/**
 * Interaction messages page (Navigation.goMessageMutualPage); the tree gives it only its title.
 */
public class MessageMutualActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("互动消息");
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; any other click is ignored.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
