/*
 * Sets the MinePageActivity base to its rules page under the given title; nothing else happens on
 * create.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * 天天通话规则。mAnyToken 是天天通话服务器的令牌，随其请求发送(MainActivity)；在设置前为 null。
 */
public class AnyCallActivity extends MinePageActivity {
    /**
     * Static, so one value is shared by all screens that read it.
     */
    public static String mAnyToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("天天通话");
    }
}
