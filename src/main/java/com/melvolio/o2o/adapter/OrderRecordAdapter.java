/*
 * Shows a list of bid records. Each row gets a numbered bidder label, the creation time, the
 * payment amount and a marker when the bond is nonzero. When the record belongs to the logged-in
 * user, the row also gets a highlighted price and a quote tag.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.OrderRecordBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordBean> {

    private List<OrderRecordBean> mList;

    public OrderRecordAdapter(int layoutResId, List<OrderRecordBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRecordBean item) {

        // The number comes from the row's layout position plus one, not from any field of the
        // record; for example, position 0 reads as bidder 1.
        holder.setText(R.id.tv_nickname, "竞价者" + (holder.getLayoutPosition() + 1) + "号");

        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_price, String.valueOf(item.getPaymentAmount()));
        ImageView ivVip = holder.getView(R.id.iv_vip);
        if (item.getBond() != 0.0f) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.INVISIBLE);
        }
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvQuote = holder.getView(R.id.tv_quote);
        // Ownership is decided by comparing the record's user id with the id held by the
        // TosUserInfo singleton.
        if (item.getUserId() == TosUserInfo.getInstance().getId()) {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_EB4C43));
            tvQuote.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvQuote.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list reference given to the constructor plus header and footer views.
        return mList.size() + getHeaderViewsCount() + getFooterViewsCount();
    }
}
