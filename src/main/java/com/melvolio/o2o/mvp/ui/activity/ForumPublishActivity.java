/*
 * Publishes a new forum post. initPage turns the list layout's input box into a five-line
 * multi-line editor and shows a publish button, onClick checks the text and POSTs it under request
 * id 1, and onSucceed closes the page once the server answers 200.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 论坛发帖：输入内容后发布
 */
public class ForumPublishActivity extends SimpleListActivity<Object> {

    /**
     * Assigned in initPage and read on each publish click.
     */
    private EditText et_input;

    @Override
    protected String getPageTitle() {
        return "发布帖子";
    }

    @Override
    protected void initPage() {
        et_input = (EditText) findViewById(R.id.et_input);
        et_input.setVisibility(View.VISIBLE);
        et_input.setSingleLine(false);
        et_input.setMinLines(5);
        et_input.setHint("说点什么吧");
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setText("发布");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the publish button goes to the parent's handler.
        if (v.getId() != R.id.tv_confirm) {
            super.onClick(v);
            return;
        }
        // Trimmed before the empty check, so input of only spaces or newlines counts as empty and
        // is never sent.
        String content = et_input.getText().toString().trim();
        if (content.length() == 0) {
            ToastUtils.showShortToast("请输入内容");
            return;
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postForumPublishUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("content", content);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // This class sends only request 1 itself, so the id is not checked; any non-200 status
        // leaves the page open with the typed text and shows the server message.
        if ("200".equals(entity.status)) {
            ToastUtils.showShortToast("发布成功");
            finish();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
