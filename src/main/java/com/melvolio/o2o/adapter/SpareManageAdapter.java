/*
 * Fills one row of the spare-part list for each bean, writing five of its text fields into five
 * views of the row.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.SpareManageBean;

import java.util.List;

/**
 * 备件管理列表：备件单号、状态、类型、时间、简介
 */
public class SpareManageAdapter extends BaseQuickAdapter<SpareManageBean> {

    /**
     * The layout must contain views with the ids tv_spare, tv_status, tv_type, tv_time and
     * tv_intro, because convert writes to each of them.
     */
    public SpareManageAdapter(int layoutResId, List<SpareManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpareManageBean item) {
        helper.setText(R.id.tv_spare, item.getSpareSn());
        helper.setText(R.id.tv_status, item.getStatusName());
        helper.setText(R.id.tv_type, item.getTypeName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_intro, item.getIntro());
    }
}
