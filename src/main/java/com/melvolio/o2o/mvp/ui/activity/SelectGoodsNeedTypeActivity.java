/*
 * Lets the user choose one of two goods types and returns the choice to the caller as the
 * "needType" extra with RESULT_OK. The incoming needType sets both the preselected button and the
 * mode. Values 0, 1 and 10 mean publish mode, where the buttons map to 0 and 1; any other value
 * means recycle mode, where they map to 5 and 6.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;

public class SelectGoodsNeedTypeActivity extends BaseActivity {

    private RadioGroup mRadioGroup;
    private RadioButton radioButton5;
    private RadioButton radioButton6;

    /**
     * Set in initTitleBar, which runs after the listener is registered; the listener reads it only
     * when a button is tapped, so the order still works.
     */
    private boolean isDemand; //判断是回收类别还是发布类别
    private int needType; //需求类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_goods_need_type);
        initView();
        initTitleBar();
    }

    private void initView() {
        needType = getIntent().getIntExtra("needType", -1);
        mRadioGroup = ((RadioGroup) findViewById(R.id.rg_goods_need_type));
        radioButton5 = (RadioButton) findViewById(R.id.rb_5);
        radioButton6 = (RadioButton) findViewById(R.id.rb_6);

        // setChecked runs before the listener is attached, so needType keeps its incoming value
        // until the user taps a button.
        if (needType == 0 || needType == 5) {
            radioButton5.setChecked(true);
        } else if (needType == 1 || needType == 6) {
            radioButton6.setChecked(true);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // For example, if 5 came in, isDemand is true and tapping rb_6 sets 6; if 0 came
                // in, tapping rb_6 sets 1.
                if (checkedId == R.id.rb_5) {
                    if (isDemand) {
                        needType = 5;
                    } else {
                        needType = 0;
                    }
                } else if (checkedId == R.id.rb_6) {
                    if (isDemand) {
                        needType = 6;
                    } else {
                        needType = 1;
                    }
                }
            }
        });
    }

    private void initTitleBar() {

        // A missing extra (-1) ends up in recycle mode and 10 in publish mode, both with no button
        // checked; saving without a tap returns the incoming value unchanged.
        if (needType == 0 || needType == 1 || needType == 10) {
            isDemand = false;
        } else {
            isDemand = true;
        }
        TextView titleText = ((TextView) findViewById(R.id.tv_title));
        if (isDemand) {
            titleText.setText("回收类别");
        } else {
            titleText.setText("发布类别");
        }
        TextView submitText = ((TextView) findViewById(R.id.tv_action_submit));
        submitText.setText("保存");
        findViewById(R.id.btn_back).setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                // Back finishes without calling setResult, so the caller receives RESULT_CANCELED
                // and no extra.
                finish();
                break;

            case R.id.tv_action_submit:
                Intent intent = new Intent();
                intent.putExtra("needType", needType);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
