/*
 * Make-money page: after the base onCreate it sets the title and shows Api.MAKE_MONEY in a web
 * view with the JavaScript bridge.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.os.Bundle;

import com.melvolio.o2o.mvp.model.api.Api;

/**
 * 我要赚钱 page.
 */
public class MyMakeMoneyActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我要赚钱");
        showWeb(Api.MAKE_MONEY);
    }
}
