/*
 * Fetches one plan named by the "planId" extra and shows its title, description and content as one
 * text block through the base page's showContent. initPage starts the request, and onSucceed hands
 * a successful reply with request code 2 to showPlan.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 推荐方案详情（planId）：方案的标题、简介和内容
 */
public class SceneRecommendDetailActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "方案详情";
    }

    protected int getPlanId() {
        return getIntent().getIntExtra("planId", 0);
    }

    @Override
    protected void initPage() {
        requestPlan();
    }

    protected void requestPlan() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getTreasureDetailUrl(), RequestMethod.GET, BaseEntity.class);
        // The id is sent under the key "plansId" but read from the "planId" extra; a missing extra
        // sends 0.
        request.add("plansId", getPlanId());
        doHttpRequest(2, request, false, false);
    }

    protected void showPlan(JSONObject plan) {
        StringBuilder text = new StringBuilder();
        // Fields appear in this fixed order with a blank line between them, and a null field is
        // skipped without leaving a gap, e.g. title "A" and content "C" with no description give
        // "A\n\nC".
        for (String key : new String[]{"title", "descriptions", "content"}) {
            if (plan.getString(key) != null) {
                text.append(text.length() == 0 ? "" : "\n\n").append(plan.getString(key));
            }
        }
        showContent(text.toString());
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == 2) {
            // entity.data is written back to JSON text and parsed again, so showPlan gets a
            // JSONObject whatever type data arrived as; a non-200 status only shows the message.
            showPlan(JSON.parseObject(JSON.toJSONString(entity.data)));
        }
    }
}
