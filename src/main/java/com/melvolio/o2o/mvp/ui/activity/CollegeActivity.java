/*
 * Loads the course categories in one GET and shows them in a five-column grid. Tapping a category
 * opens its course list by id and name. Loading and binding of mList come from SimpleListActivity
 * through these overridden hooks.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeClassifyAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 乐学首页：课程分类（五列），点击进入该分类的课程
 */
public class CollegeActivity extends SimpleListActivity<TosGoodsType> {

    @Override
    protected String getPageTitle() {
        return "乐学";
    }

    @Override
    protected BaseQuickAdapter<TosGoodsType> createAdapter() {
        return new CollegeClassifyAdapter(R.layout.item_college_classify, mList);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Five cells per row, one per category.
        return new GridLayoutManager(this, 5);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getCollegeClassifyUrl(), RequestMethod.GET, BaseEntity.class);
    }

    @Override
    protected Class<TosGoodsType> getBeanClass() {
        // Matches the item type TosGoodsType that the adapter and mList use.
        return TosGoodsType.class;
    }

    @Override
    protected void onItemClick(TosGoodsType item) {
        // The category's id and name are passed on for the next page's query and title.
        Navigation.goCollegeClassifyPage(this, item.getId(), item.getName());
    }
}
