package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;

import java.util.List;

/**
 * The steps of an order's on-site work as confirmed so far: each step's name, what was handed in
 * (text, or how many pictures/videos), and the reason when the check turned it down.
 */
public class SiteWorkAdapter extends BaseQuickAdapter<OrderConfirmBean> {

    /**
     * @param orderId the order the steps belong to
     */
    public SiteWorkAdapter(int orderId, List<OrderConfirmBean> data) {
        super(R.layout.item_site_work, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderConfirmBean item) {
        holder.setText(R.id.tv_site_work_name, (holder.getLayoutPosition() - getHeaderViewsCount() + 1) + "." + item.getFieldName());
        String contents = item.getUploadContents();
        String shown;
        if (contents == null || contents.length() == 0) {
            shown = "未提交";
        } else if (item.getItemType() == 1) {
            shown = "已上传 " + contents.split(",").length + " 个文件";
        } else {
            shown = contents;
        }
        holder.setText(R.id.tv_site_work_content, shown);
        boolean rejected = item.getRejectReason() != null && item.getRejectReason().length() > 0;
        holder.setText(R.id.tv_site_work_reason, rejected ? "驳回原因：" + item.getRejectReason() : "");
    }
}
