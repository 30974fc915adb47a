/*
 * Shows one row with the order type taken from the "type" extra; when the extra is absent the row
 * reads 0.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 分销订单列表，extra "type" 为订单类型
 */
public class MyDistributionOrderListActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("分销订单");
        addRow("订单类型：" + getIntent().getIntExtra("type", 0));
    }
}
