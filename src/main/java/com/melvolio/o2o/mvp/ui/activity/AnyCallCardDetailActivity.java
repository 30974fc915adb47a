/*
 * Converts the card bean into a fastjson JSONObject of its properties with JSON.toJSON. It then
 * adds one row per property, written as the name, a full-width colon and the value.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

import java.util.Map;

/**
 * 卡券详情，卡券由 extra "anyCallCardBean" 带来，逐项显示
 */
public class AnyCallCardDetailActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("卡券详情");
        // The cast relies on the extra converting to a JSON object, as a bean with properties
        // does.
        JSONObject bean = (JSONObject) JSON.toJSON(getIntent().getSerializableExtra("anyCallCardBean"));
        for (Map.Entry<String, Object> field : bean.entrySet()) {
            addRow(field.getKey() + "：" + field.getValue());
        }
    }
}
