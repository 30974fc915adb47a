/*
 * Shows the normal order list fragment, with the order type taken from the intent.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvolio.o2o.mvp.ui.fragment.NormalOrderFragment;

/**
 * 派给我的订单（type 作为普通订单列表的 orderType）。
 */
public class OrderGivenActivity extends OrderFragmentActivity {

    @Override
    protected String getPageTitle() {
        return "派单订单";
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new NormalOrderFragment();
        Bundle bundle = new Bundle();
        // The "type" extra becomes the fragment's orderType argument, 0 when absent.
        bundle.putInt("orderType", getIntent().getIntExtra("type", 0));
        fragment.setArguments(bundle);
        return fragment;
    }
}
