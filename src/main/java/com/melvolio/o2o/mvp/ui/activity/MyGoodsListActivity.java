/*
 * Lists a merchant's goods in a two-column grid. The parent list drives the flow: it takes the
 * adapter, layout manager and request from these hooks, parses each answer into TosGoods, and
 * hands a tapped item back to onItemClick, which opens the goods detail.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.MajorAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 商家的全部商品（userId），两列
 */
public class MyGoodsListActivity extends SimpleListActivity<TosGoods> {

    @Override
    protected String getPageTitle() {
        return "全部商品";
    }

    @Override
    protected BaseQuickAdapter<TosGoods> createAdapter() {
        // The adapter is given the parent's mList, so whatever the parent puts in that list is
        // what the grid shows.
        return new MajorAdapter(R.layout.item_major_subclass, mList);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans, so items fill the grid in pairs, left then right.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSelectUserGoods2(), RequestMethod.GET, BaseEntity.class);
        // The merchant comes from the "userId" extra; without it the request is sent with 0.
        request.add("otherUserId", getIntent().getIntExtra("userId", 0));
        // pageIndex is fixed at 1, so this request only ever asks for the first page.
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    protected Class<TosGoods> getBeanClass() {
        return TosGoods.class;
    }

    @Override
    protected void onItemClick(TosGoods item) {
        Navigation.goGoodsDetailPage(this, item.getId());
    }
}
