/*
 * Builds a RecyclerView list of OrderCommon items by giving DefaultAdapter one row layout and an
 * OrderCommonItemHolder per inflated row. viewType is not consulted, so all rows look alike, and
 * the constructor passes its list to the superclass as given.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.order.OrderCommon;
import com.melvolio.o2o.mvp.ui.holder.OrderCommonItemHolder;

import java.util.List;

public class OrderCommonAdapter extends DefaultAdapter<OrderCommon> {
    public OrderCommonAdapter(List<OrderCommon> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<OrderCommon> getHolder(View v, int viewType) {
        return new OrderCommonItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.order_list_common_item;
    }
}
