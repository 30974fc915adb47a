/*
 * Holds the shared flow of the one-field order forms. onCreate lays out the form and shows the
 * subclass's hint. The submit tap trims the text and refuses it when empty. A non-empty text is
 * passed to the subclass's submit, which sends it. A "200" answer then calls onSubmitted, which
 * shows a toast and closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.rest.Response;

/**
 * Base of the one-field forms of the order area (quote, remark, express number, comment): the
 * screen says what to fill in, and submit() sends the text; a "200" answer closes the page.
 */
public abstract class OrderFormActivity extends BaseActivity {
    /**
     * Protected so subclasses can adjust the views after super.onCreate has found them.
     */
    protected TextView tv_content;
    protected EditText et_remark;

    protected abstract String getPageTitle();

    protected abstract String getHint();

    protected abstract void submit(String text);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_form);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText(getPageTitle());
        tv_content = (TextView) findViewById(R.id.tv_content);
        et_remark = (EditText) findViewById(R.id.et_remark);
        // The hint is shown as the prompt and is also the toast when the text is empty.
        tv_content.setText(getHint());
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_submit) {
            // Trimming means text made only of spaces counts as empty.
            String text = et_remark.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShortToast(getHint());
            } else {
                submit(text);
            }
        }
    }

    /**
     * Subclasses can override this to change what happens after a successful submit.
     */
    protected void onSubmitted() {
        ToastUtils.showShortToast("提交成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Any request code is treated as the submission; any status other than "200" shows the
        // server's message and keeps the form open.
        if ("200".equals(entity.status)) {
            onSubmitted();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
