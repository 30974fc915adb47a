/*
 * Refund page: it only builds the titled page and adds no content or requests.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.os.Bundle;

/**
 * 退款/售后
 */
public class MyRefundActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("退款/售后");
    }
}
