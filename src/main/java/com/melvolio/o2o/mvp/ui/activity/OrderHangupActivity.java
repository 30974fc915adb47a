/*
 * Shows the abnormal order list fragment, always given order type 4.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvolio.o2o.mvp.ui.fragment.FreaksOrderFragment;

/**
 * 已挂起订单（异常订单的挂起列表，orderType 4）。
 */
public class OrderHangupActivity extends OrderFragmentActivity {

    @Override
    protected String getPageTitle() {
        return "已挂起订单";
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = new FreaksOrderFragment();
        Bundle bundle = new Bundle();
        // Fixed at 4; nothing from the intent changes it.
        bundle.putInt("orderType", 4);
        fragment.setArguments(bundle);
        return fragment;
    }
}
