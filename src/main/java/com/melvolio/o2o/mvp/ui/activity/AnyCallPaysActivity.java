package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * Cashier web page (extra "url", e.g. the Sandpay page from PayActivity). The page itself takes
 * the payment; nothing here marks an order paid. Its "to_order_detail" call closes this screen.
 */
public class AnyCallPaysActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("收银台");
        showWeb(getIntent().getStringExtra("url"));
    }
}
