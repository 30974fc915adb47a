/*
 * Fills a read-only page with two rows, balance and frozen amount in yuan, read from the
 * TosUserInfo singleton at creation; later changes show only when the page is opened again.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 我的资产：the user's balance and frozen amount.
 */
public class MyAssetsActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的资产");
        addRow("余额：" + TosUserInfo.getInstance().getBalance() + "元");
        addRow("冻结：" + TosUserInfo.getInstance().getFrozen() + "元");
    }
}
