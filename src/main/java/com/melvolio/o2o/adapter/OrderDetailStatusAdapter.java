/*
 * Binds each status step's label in the caller's layout and colours it by its finished flag
 * through TosUtils.
 */
package com.melvolio.o2o.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.OrderDetailStatusBean;

import java.util.List;

/**
 * 订单详情状态进度。已完成（finished 为 1）的步骤用深色字，未完成的用浅色字。
 */
public class OrderDetailStatusAdapter extends BaseQuickAdapter<OrderDetailStatusBean> {

    public OrderDetailStatusAdapter(int layoutResId, List<OrderDetailStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailStatusBean item) {
        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(item.getLabel());
        // Only a finished value of 1 picks the dark colour; 0 or any other value gets the light
        // one.
        TosUtils.setTextColor(mContext, tvLabel, item.getFinished() == 1 ? R.color.color_333333 : R.color.color_999999);
    }
}
