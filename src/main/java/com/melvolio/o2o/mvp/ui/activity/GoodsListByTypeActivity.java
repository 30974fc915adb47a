/*
 * Titles a goods list by the typeId extra: 0 or a missing extra gives the first title, any other
 * value the second.
 */
package com.melvolio.o2o.mvp.ui.activity;

/**
 * 热门商品列表：typeId 0装备混剪，1畅销排行
 */
public class GoodsListByTypeActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return getIntent().getIntExtra("typeId", 0) == 0 ? "装备混剪" : "畅销排行";
    }
}
