/*
 * Loads the recommended brands with one GET and shows them in a three-column grid. Tapping a brand
 * opens the brand search page with the whole brand bean. Loading and list handling come from
 * SimpleListActivity through the overridden hooks.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeBrandAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CollegeBrandBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 乐学品牌入驻：推荐品牌（三列），点击进入该品牌
 */
public class CollegeBrandActivity extends SimpleListActivity<CollegeBrandBean> {

    @Override
    protected String getPageTitle() {
        return "品牌入驻";
    }

    @Override
    protected BaseQuickAdapter<CollegeBrandBean> createAdapter() {
        return new CollegeBrandAdapter(R.layout.item_college_brand, mList);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three brand cells per row.
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        // The request carries no parameters.
        return new BaseRequest<>(TosUrls.getInstance().getCollegeBrandUrl(), RequestMethod.GET, BaseEntity.class);
    }

    @Override
    protected Class<CollegeBrandBean> getBeanClass() {
        return CollegeBrandBean.class;
    }

    @Override
    protected void onItemClick(CollegeBrandBean item) {
        // The whole bean is handed on rather than just an id.
        Navigation.goSearchBrandPage(this, item);
    }
}
