package com.melvolio.o2o.mvp.ui.activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 转单：列出团队成员，点一人把订单（orderId）转给他。
 */
public class LeaderChangeActivity extends SimpleListActivity<TosUser> {

    @Override
    protected String getPageTitle() {
        return "转单";
    }

    @Override
    protected Class<TosUser> getBeanClass() {
        return TosUser.class;
    }

    @Override
    protected BaseQuickAdapter<TosUser> createAdapter() {
        return new BaseQuickAdapter<TosUser>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TosUser item) {
                helper.setText(R.id.tv_title, item.getNickname());
                helper.setText(R.id.tv_content, item.getMphone());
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
    protected void onItemClick(TosUser item) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postLeaderChangeUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", getIntent().getIntExtra("orderId", 0));
        request.add("userId", item.getId());
        doHttpRequest(2, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what != 2) {
            super.onSucceed(what, response, entity);
        } else if ("200".equals(entity.status)) {
            ToastUtils.showShortToast("转单成功");
            finish();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
