/*
 * Binds a list of reasons, one per row, by writing each bean's type name into the row's tv_type
 * view; the adapter base calls convert once for each row it shows.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.SelectReasonBean;

import java.util.List;

/**
 * 预约/挂起原因，每行一个原因名
 */
public class SelectReasonAdapter extends BaseQuickAdapter<SelectReasonBean> {

    public SelectReasonAdapter(int layoutResId, List<SelectReasonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectReasonBean item) {
        // The layout passed to the constructor must hold a view with id tv_type.
        holder.setText(R.id.tv_type, item.getTypeName());
    }
}
