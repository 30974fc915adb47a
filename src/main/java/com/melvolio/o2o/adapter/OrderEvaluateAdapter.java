/*
 * Binds each evaluation label to a text cell that shows the label's name. Checked labels get the
 * darker text color and the orange background, and unchecked labels get lighter text and a gray
 * background.
 */
package com.melvolio.o2o.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.OrderEvaluateBean;

import java.util.List;

public class OrderEvaluateAdapter extends BaseQuickAdapter<OrderEvaluateBean> {

    public OrderEvaluateAdapter(int layoutResId, List<OrderEvaluateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderEvaluateBean item) {
        TextView tvItem = holder.getView(R.id.tv_item);
        tvItem.setText(item.getLabelName());
        // Both branches set the color and the background, so a reused cell never keeps the styling
        // of the label it showed before.
        if (item.isCheck()) {
            TosUtils.setTextColor(mContext, tvItem, R.color.color_333333);
            tvItem.setBackgroundResource(R.drawable.shape_search_goods_orange);
        } else {
            TosUtils.setTextColor(mContext, tvItem, R.color.color_666666);
            tvItem.setBackgroundResource(R.drawable.shape_search_goods_gray);
        }
    }
}
