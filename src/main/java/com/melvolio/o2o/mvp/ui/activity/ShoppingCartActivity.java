package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ShoppingCartBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 购物车：商品名、单价和数量。
 */
public class ShoppingCartActivity extends SimpleListActivity<ShoppingCartBean> {

    @Override
    protected String getPageTitle() {
        return "购物车";
    }

    @Override
    protected Class<ShoppingCartBean> getBeanClass() {
        return ShoppingCartBean.class;
    }

    @Override
    protected BaseQuickAdapter<ShoppingCartBean> createAdapter() {
        return new BaseQuickAdapter<ShoppingCartBean>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
                helper.setText(R.id.tv_title, item.getGoodsName());
                helper.setText(R.id.tv_content, "¥" + item.getPrice() + " x " + item.getGoodsNum());
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getCartGoodsListUrl(), RequestMethod.GET, BaseEntity.class);
    }
}
