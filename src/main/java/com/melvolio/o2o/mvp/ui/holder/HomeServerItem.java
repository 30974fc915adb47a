/*
 * Supplies the home_page_common_item layout and a span size of 1 to the multi-item adapter.
 */
package com.melvolio.o2o.mvp.ui.holder;

import com.melvolio.o2o.R;

import xyz.zpayh.adapter.BaseViewHolder;
import xyz.zpayh.adapter.IMultiItem;

public class HomeServerItem implements IMultiItem {

    @Override
    public int getLayoutRes() {
        return R.layout.home_page_common_item;
    }

    @Override
    public void convert(BaseViewHolder holder) {
    }

    @Override
    public int getSpanSize() {
        return 1;
    }
}
