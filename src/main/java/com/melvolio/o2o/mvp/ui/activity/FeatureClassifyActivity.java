/*
 * Lists goods category names from one GET, using an inline adapter. No tap action is set here.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 全部分类：商品分类名列表。
 */
public class FeatureClassifyActivity extends SimpleListActivity<TosGoodsType> {

    @Override
    protected String getPageTitle() {
        return "全部分类";
    }

    @Override
    protected Class<TosGoodsType> getBeanClass() {
        return TosGoodsType.class;
    }

    @Override
    protected BaseQuickAdapter<TosGoodsType> createAdapter() {
        // Anonymous adapter on the plain text row: each item's name goes into tv_title, and
        // nothing else is bound.
        return new BaseQuickAdapter<TosGoodsType>(R.layout.orders_item_text, mList) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoodsType item) {
                helper.setText(R.id.tv_title, item.getName());
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getFeatureClassifyUrl(), RequestMethod.GET, BaseEntity.class);
    }
}
