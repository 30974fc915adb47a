/*
 * Lists the people an order can be handed to and reassigns the order on a tap. createRequest
 * queries the candidates for the orderId extra, the inline adapter shows each entry's nickname and
 * mphone, and onItemClick POSTs the chosen userId with the same orderId under request id 2.
 * Replies with other ids go to SimpleListActivity; a successful reassignment closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 更换负责人：团队成员列表，点选一人即把订单 "orderId" 交给他。
 */
public class LeaderChangeActivity extends SimpleListActivity<JSONObject> {

    @Override
    protected String getPageTitle() {
        return "更换负责人";
    }

    @Override
    protected Class<JSONObject> getBeanClass() {
        // Entries stay raw JSONObjects, so the adapter and the click handler read fields by key
        // name.
        return JSONObject.class;
    }

    @Override
    protected BaseQuickAdapter<JSONObject> createAdapter() {
        return new BaseQuickAdapter<JSONObject>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_title, item.getString("nickname"));
                helper.setText(R.id.tv_content, item.getString("mphone"));
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getChangeListUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        return request;
    }

    @Override
    protected void onItemClick(JSONObject item) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postLeaderChangeUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        // getIntValue gives 0 if userId is absent from the entry.
        request.add("userId", item.getIntValue("userId"));
        doHttpRequest(2, request, false, true);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Only id 2 is handled here; a failed reassignment keeps the list open so another member
        // can be picked.
        if (what != 2) {
            super.onSucceed(what, response, entity);
        } else if ("200".equals(entity.status)) {
            ToastUtils.showShortToast("更换成功");
            finish();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
