/*
 * Multi-type list adapter whose item binding is empty; convertEmpty defers to the base class.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import xyz.zpayh.adapter.BaseMultiAdapter;
import xyz.zpayh.adapter.BaseViewHolder;

public class MineIssueGoodsAdapter extends BaseMultiAdapter {

    public MineIssueGoodsAdapter(){
    }

    @Override
    public void bind(BaseViewHolder holder, int layoutRes) {

    }

    @Override
    public void convertEmpty(BaseViewHolder holder) {
        super.convertEmpty(holder);
    }
}
