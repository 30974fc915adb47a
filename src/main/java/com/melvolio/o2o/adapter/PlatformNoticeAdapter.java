package com.melvolio.o2o.adapter;

import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.PlatformNoticeBean;

import java.util.List;

/**
 * 平台公告
 */

public class PlatformNoticeAdapter extends BaseQuickAdapter<PlatformNoticeBean> {

    public PlatformNoticeAdapter(int layoutResId, List<PlatformNoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformNoticeBean item) {

        // A notice without an update time shows an empty time text. Otherwise the time is
        // shown as month-day hour:minute, e.g. "05-03 14:20".
        if (item.getUpdateTime() != null) {
            holder.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(item.getUpdateTime()), "MM-dd HH:mm"));
        } else {
            holder.setText(R.id.tv_time, "");
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_detail, item.getSummary());
    }
}
