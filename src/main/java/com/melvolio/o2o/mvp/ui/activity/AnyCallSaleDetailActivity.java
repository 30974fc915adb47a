package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 天天通话特价详情：extras "brandId" 与 "brandName"(标题)
 */
public class AnyCallSaleDetailActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage(getIntent().getStringExtra("brandName"));
    }
}
