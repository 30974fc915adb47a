/*
 * Opens the MinePageActivity base with the fuel-card cash-out title; no other content is added
 * here.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 加油卡兑现
 */
public class AnyCallCashActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("加油卡兑现");
    }
}
