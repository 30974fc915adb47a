/*
 * Fills the question detail screen from the serialized QuesBean passed as extra "quesBean". The
 * answer is built from the short answer text followed by the content lines. Tips, if present, show
 * an optional title line followed by their joined lines.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.CallCenterBean;

/**
 * 客服中心问题详情: the question picked in the help centre, its answer and its tips.
 */
public class CallCenterQuesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_center_ques);
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("问题详情");
        CallCenterBean.QuesBean quesBean = (CallCenterBean.QuesBean) getIntent().getSerializableExtra("quesBean");
        // Without the extra, the screen keeps only its title bar and the layout's default text.
        if (quesBean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_ques_question)).setText(quesBean.getQ());
        StringBuilder answer = new StringBuilder(quesBean.getA() == null ? "" : quesBean.getA());
        if (quesBean.getContent() != null) {
            for (String line : quesBean.getContent()) {
                // A newline goes before a line only when text already exists. With A null and
                // content ["x","y"] the answer is "x\ny"; with A "a" it is "a\nx\ny".
                answer.append(answer.length() > 0 ? "\n" : "").append(line);
            }
        }
        ((TextView) findViewById(R.id.tv_ques_answer)).setText(answer);
        CallCenterBean.QuesBean.TipsBean tips = quesBean.getTips();
        if (tips != null) {
            // A missing title also drops its line break, so tips without a title show just the
            // joined content lines.
            String content = tips.getContent() == null ? "" : TextUtils.join("\n", tips.getContent());
            ((TextView) findViewById(R.id.tv_ques_tips)).setText((tips.getTit() == null ? "" : tips.getTit() + "\n") + content);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; this activity was set as its click listener in onCreate.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
