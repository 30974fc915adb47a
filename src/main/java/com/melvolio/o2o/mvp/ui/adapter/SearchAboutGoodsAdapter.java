/*
 * Builds a RecyclerView list of TosGoods items by giving DefaultAdapter one row layout and a
 * SearchAboutGoodsItemHolder for each row view. viewType is not consulted, so every row shares
 * that layout and holder, and the constructor passes its list directly to the superclass.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.ui.holder.SearchAboutGoodsItemHolder;

import java.util.List;

public class SearchAboutGoodsAdapter extends DefaultAdapter<TosGoods> {
    public SearchAboutGoodsAdapter(List<TosGoods> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<TosGoods> getHolder(View v, int viewType) {
        return new SearchAboutGoodsItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.home_search_about_good_item;
    }
}
