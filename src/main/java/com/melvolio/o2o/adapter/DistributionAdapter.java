/*
 * Binds distributed goods rows and routes delete taps through its own listener interface, which
 * the caller sets after construction. Each bind reads image, name and price from the bean's nested
 * goods object, so every item must carry one.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.DistributionBean;

import java.util.List;

/**
 * 我的分销：分销的商品(图、名称、价格)，删除按钮交给 OnItemChildClickListener
 */
public class DistributionAdapter extends BaseQuickAdapter<DistributionBean> {
    private OnItemChildClickListener mOnItemChildClickListener;

    public DistributionAdapter(int layoutResId, List<DistributionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DistributionBean item) {
        Glide.with(mContext).load(item.getGoods().getImage()).asBitmap().into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getGoods().getName());
        helper.setText(R.id.tv_price, "¥" + item.getGoods().getPrice());
        // A new click listener is attached on every bind, so a recycled row never reports the
        // position of the item it showed before.
        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null) {
                    // Layout position counts header views, and subtracting them gives the index
                    // into the data list: with one header, the first item sits at layout position
                    // 1 and reports 0.
                    mOnItemChildClickListener.onItemChildClick(v, helper.getLayoutPosition() - getHeaderViewsCount());
                }
            }
        });
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
