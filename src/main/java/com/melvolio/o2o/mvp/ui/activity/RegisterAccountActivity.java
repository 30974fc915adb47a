/*
 * Opens the inherited MinePageActivity page and, once its onCreate has run, titles it 注册账号.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 注册账号
 */
public class RegisterAccountActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("注册账号");
    }
}
