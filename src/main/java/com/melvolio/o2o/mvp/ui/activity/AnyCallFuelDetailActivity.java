package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 加油卡详情，卡由 extra "anyCallFuelBean" 带来
 */
public class AnyCallFuelDetailActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("加油卡详情");
    }
}
