/*
 * Shows each second-level complaint category by its name.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;

import java.util.List;

/**
 * 投诉第二级类别Adapter
 */
public class ComplaintSecondAdapter extends BaseQuickAdapter<ComplaintSecondBean> {

    public ComplaintSecondAdapter(int layoutResId, List<ComplaintSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintSecondBean item) {

        // The name is set on every bind, so recycled rows show the current item.
        helper.setText(R.id.tv_type, item.getName());

    }
}
