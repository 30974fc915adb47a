/*
 * Sets the call-detail title and adds two rows from the extras. A missing extra shows as the text
 * "null", because string concatenation turns null into that word.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 天天通话明细：extras "name" 与 "phone"
 */
public class AnyCallDetailActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("通话明细");
        addRow("姓名：" + getIntent().getStringExtra("name"));
        addRow("电话：" + getIntent().getStringExtra("phone"));
    }
}
