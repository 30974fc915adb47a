/*
 * Binds complaint records: order number, category and creation time with Chinese prefixes, plus
 * the feedback text, then role text and a status that decides whether the check row shows.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ComplaintRecordBean;

import java.util.List;

/**
 * 投诉记录Adapter
 */
public class ComplaintRecordAdapter extends BaseQuickAdapter<ComplaintRecordBean> {

    /**
     * Same list the base class holds; getItemCount reads its size.
     */
    private List<ComplaintRecordBean> mList;

    public ComplaintRecordAdapter(int layoutResId, List<ComplaintRecordBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintRecordBean item) {

        helper.setText(R.id.tv_number, "订单编号：" + item.getOrderSn());
        helper.setText(R.id.tv_content, item.getFeedback());
        helper.setText(R.id.tv_type, "投诉分类：" + item.getTypeName());
        helper.setText(R.id.tv_time, "创建时间：" + item.getCreateTime());

        TextView tvRole = helper.getView(R.id.tv_role);
        // Role 1 shows the manufacturer text and 2 the dispatcher text; any other value sets
        // nothing on tv_role.
        if (item.getRole() == 1) {
            tvRole.setText("投诉角色：厂家");
        } else if (item.getRole() == 2) {
            tvRole.setText("投诉角色：派单人员");
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        LinearLayout llCheck = helper.getView(R.id.ll_check);
        // Status 0 (in progress) hides ll_check, 1 (done) shows it; other statuses change neither
        // view.
        if (item.getStatus() == 0) {
            tvStatus.setText("处理中");
            llCheck.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            tvStatus.setText("已完成");
            llCheck.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        // Data list size plus header and footer counts.
        return mList.size() + getHeaderViewsCount() + getFooterViewsCount();
    }
}
