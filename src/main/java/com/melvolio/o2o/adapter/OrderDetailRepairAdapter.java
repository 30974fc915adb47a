/*
 * Lists repair help documents in the caller's row layout, binding only each document's name to its
 * single text view.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.OrderDetailRepairBean;

import java.util.List;

/**
 * 维修帮助文档，每行一个文档名
 */
public class OrderDetailRepairAdapter extends BaseQuickAdapter<OrderDetailRepairBean> {

    public OrderDetailRepairAdapter(int layoutResId, List<OrderDetailRepairBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailRepairBean item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
