/*
 * Fills each complaint row with its creation time and content text.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ComplaintBean;

import java.util.List;

/**
 * 投诉类别Adapter
 */
public class ComplaintAdapter extends BaseQuickAdapter<ComplaintBean> {

    public ComplaintAdapter(int layoutResId, List<ComplaintBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintBean item) {

        // The calls chain because each setText returns the same holder.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getContent());
    }
}
