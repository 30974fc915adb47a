/*
 * Opens the MinePageActivity base with the card-coupon title and adds no content of its own.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 天天通话卡券
 */
public class AnyCallCardActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("卡券");
    }
}
