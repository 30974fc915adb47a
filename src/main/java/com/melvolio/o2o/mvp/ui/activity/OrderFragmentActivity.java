/*
 * Puts a subclass's fragment under a shared title bar whose back icon closes the activity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;

/**
 * Base of the order-area screens that show one existing list fragment under a title bar.
 */
public abstract class OrderFragmentActivity extends BaseActivity {

    protected abstract String getPageTitle();

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_frame);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText(getPageTitle());
        // On recreation the fragment manager restores the earlier fragment, so adding a new one
        // again would make a second instance.
        if (savedInstanceState == null) {
            // replace puts the fragment into fl_content, removing anything already there.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, createFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
