/*
 * Converts the fuel-card bean into a fastjson JSONObject with JSON.toJSON. Each property becomes
 * one row, written as the name, a full-width colon and the value.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

import java.util.Map;

/**
 * 加油卡详情，卡由 extra "anyCallFuelBean" 带来，逐项显示
 */
public class AnyCallFuelDetailActivity extends MinePageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("加油卡详情");
        // The cast relies on the extra converting to a JSON object, as a bean with properties
        // does.
        JSONObject bean = (JSONObject) JSON.toJSON(getIntent().getSerializableExtra("anyCallFuelBean"));
        for (Map.Entry<String, Object> field : bean.entrySet()) {
            addRow(field.getKey() + "：" + field.getValue());
        }
    }
}
