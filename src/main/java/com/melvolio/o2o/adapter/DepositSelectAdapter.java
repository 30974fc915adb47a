/*
 * Draws the deposit amount choices as cards whose stroke and text colour follow each bean's check
 * flag.
 */
package com.melvolio.o2o.adapter;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.DepositSelectBean;

import java.util.List;

/**
 * 充值保证金提供选择 Adapter
 */
public class DepositSelectAdapter extends BaseQuickAdapter<DepositSelectBean> {

    public DepositSelectAdapter(int layoutResId, List<DepositSelectBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DepositSelectBean item) {

        CardView cvItem = helper.getView(R.id.cv_item);
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setText(item.getValue());
        // Every bind applies the bold style, so recycled cards stay bold.
        TosUtils.setBoldTextStyle(tvItem);

        // convert only reads isCheck and nothing in this adapter changes it, so a new selection
        // must update the beans and refresh the list. Checked cards get a red stroke and red text,
        // others a grey stroke and dark text.
        if (item.isCheck()) {
            cvItem.setBackgroundResource(R.drawable.shape_common_red_stroke);
            tvItem.setTextColor(mContext.getResources().getColor(R.color.color_EB4C43));
        } else {
            cvItem.setBackgroundResource(R.drawable.shape_common_gray_stroke);
            tvItem.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

}
