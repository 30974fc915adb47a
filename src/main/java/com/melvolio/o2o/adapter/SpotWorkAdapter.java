/*
 * Shows a numbered list of on-site work steps and greys out the steps that have no upload yet;
 * TosUtils applies the colour resource for each row.
 */
package com.melvolio.o2o.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;

import java.util.List;

/**
 * 现场作业步骤条：序号和步骤名。已上传内容的步骤用深色字。
 */
public class SpotWorkAdapter extends BaseQuickAdapter<OrderConfirmBean> {

    public SpotWorkAdapter(int layoutResId, List<OrderConfirmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderConfirmBean item) {
        TextView tvName = holder.getView(R.id.tv_name);
        // Subtracting the header count makes the first row after any header read "1.", whatever
        // headers are added above the list.
        tvName.setText((holder.getLayoutPosition() - getHeaderViewsCount() + 1) + "." + item.getFieldName());
        // A null upload and an empty upload both count as not done and get the lighter
        // colour_999999.
        boolean done = item.getUploadContents() != null && item.getUploadContents().length() > 0;
        TosUtils.setTextColor(mContext, tvName, done ? R.color.color_333333 : R.color.color_999999);
    }
}
