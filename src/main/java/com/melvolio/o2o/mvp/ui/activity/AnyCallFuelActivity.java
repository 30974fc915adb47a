/*
 * Opens the MinePageActivity base with the fuel-card title and adds nothing else.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 天天通话加油卡
 */
public class AnyCallFuelActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("加油卡");
    }
}
