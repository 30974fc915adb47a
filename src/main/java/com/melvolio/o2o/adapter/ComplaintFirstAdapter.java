/*
 * Shows each first-level complaint category as a single row of text.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ComplaintFirstBean;

import java.util.List;

/**
 * 投诉第一级类别Adapter
 */
public class ComplaintFirstAdapter extends BaseQuickAdapter<ComplaintFirstBean> {

    public ComplaintFirstAdapter(int layoutResId, List<ComplaintFirstBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintFirstBean item) {

        // The text is set on every bind, so a recycled row never keeps the previous category.
        helper.setText(R.id.tv_type, item.getFirst());
    }
}
