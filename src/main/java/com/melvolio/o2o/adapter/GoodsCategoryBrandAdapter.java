/*
 * Binds each brand category entry's name to the single text view in its row.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.GoodsCategoryBrandBean;

import java.util.List;

/**
 * 货源商品品牌分类适配器
 */
public class GoodsCategoryBrandAdapter extends BaseQuickAdapter<GoodsCategoryBrandBean> {

    public GoodsCategoryBrandAdapter(int layoutResId, List<GoodsCategoryBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsCategoryBrandBean secondCategory) {
        baseViewHolder.setText(R.id.tv_second,secondCategory.getName());
    }
}
