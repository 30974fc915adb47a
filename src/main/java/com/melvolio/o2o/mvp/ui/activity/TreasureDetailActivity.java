/*
 * Detail page for one plan, layered on SceneRecommendDetailActivity. It supplies the plan id from
 * the intent, adds a comment input and a sign-up button, and extends showPlan to append the
 * enrolment count and the comments. Sign-up is request 3 and posting a comment is request 4. A
 * "200" reply to either shows a toast, clears the input after a comment, and calls requestPlan;
 * every other response goes to the parent.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 乐宝详情（treasureId）：方案详情、报名人数和评论，报名，发表评论
 */
public class TreasureDetailActivity extends SceneRecommendDetailActivity {

    private EditText et_input;
    private TextView tv_confirm;

    @Override
    protected String getPageTitle() {
        return "乐宝详情";
    }

    @Override
    protected int getPlanId() {
        // A missing extra gives id 0, which is then sent as plansId in both requests made here.
        return getIntent().getIntExtra("treasureId", 0);
    }

    @Override
    protected void initPage() {
        et_input = (EditText) findViewById(R.id.et_input);
        et_input.setVisibility(View.VISIBLE);
        et_input.setHint("写评论");
        et_input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                }
                // Returning true for any action consumes it, whether or not it is the send action.
                return true;
            }
        });
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setText("我要报名");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
        // Both fields are assigned before the parent's initPage runs, so they are already set
        // whatever that call leads to.
        super.initPage();
    }

    private void sendComment() {
        String content = et_input.getText().toString().trim();
        // The content is trimmed first, so whitespace-only input counts as empty and nothing is
        // sent.
        if (content.isEmpty()) {
            ToastUtils.showShortToast("请输入内容");
            return;
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postTreasureMessageUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("plansId", getPlanId());
        request.add("content", content);
        doHttpRequest(4, request, false, false);
    }

    @Override
    protected void showPlan(JSONObject plan) {
        super.showPlan(plan);
        // getIntValue yields 0 for a missing key, so an absent count reads as 0.
        tv_content.append("\n\n" + plan.getIntValue("enrollCount") + "人已报名");
        JSONArray comments = plan.getJSONArray("comments");
        // A missing comments array skips the loop. Each comment becomes one line of nickname and
        // content.
        for (int i = 0; comments != null && i < comments.size(); i++) {
            tv_content.append("\n" + comments.getJSONObject(i).getString("nickname") + "：" + comments.getJSONObject(i).getString("content"));
        }
        tv_confirm.setText(plan.getIntValue("enrolled") == 1 ? "已报名" : "我要报名");
        // enrolled == 1 shows the done label and disables the button, so it cannot send another
        // sign-up request.
        tv_confirm.setEnabled(plan.getIntValue("enrolled") != 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postTreasureApplyUrl(), RequestMethod.POST, BaseEntity.class);
            request.add("plansId", getPlanId());
            doHttpRequest(3, request, false, false);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Failed replies for 3 or 4 also fall through to the parent.
        if ("200".equals(entity.status) && (what == 3 || what == 4)) {
            ToastUtils.showShortToast(what == 3 ? "报名成功" : "评论成功");
            if (what == 4) {
                et_input.setText("");
            }
            // The plan is requested again so the new sign-up or comment can be shown.
            requestPlan();
        } else {
            super.onSucceed(what, response, entity);
        }
    }
}
