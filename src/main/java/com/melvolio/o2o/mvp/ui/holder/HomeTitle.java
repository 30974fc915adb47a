/*
 * Supplies a list item type for the home page that shows home_item_one, binds no data and takes
 * one span in the adapter's grid.
 */
package com.melvolio.o2o.mvp.ui.holder;

import com.melvolio.o2o.R;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

/**
 * 类名称：首页标题ItemHolder
 */

public class HomeTitle implements IMultiItem {
    @Override
    public int getLayoutRes() {
        return R.layout.home_item_one;
    }

    @Override
    public void convert(BaseViewHolder helper) {

    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
