/*
 * Opens the MinePageActivity base with the recharge-detail title; no other content is added.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 天天通话充值详情规则
 */
public class AnyCallRechargeActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("充值详情");
    }
}
