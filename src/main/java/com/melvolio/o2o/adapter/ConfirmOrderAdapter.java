/*
 * Binds confirm-order cart lines: goods image, name, formatted price, quantity and an optional SKU
 * line.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ShoppingCartBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 确认订单信息 Adapter
 */
public class ConfirmOrderAdapter extends BaseQuickAdapter<ShoppingCartBean> {

    public ConfirmOrderAdapter(int layoutResId, List<ShoppingCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {


        Glide.with(mContext)
                .load(item.getGoodsImage())
                .asBitmap()
                .into((ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_title, item.getGoodsName());
        // Rounds half up to two decimals, then drops trailing zeros: 12.345 gives 12.35, 12.50
        // gives 12.5, and 100.00 gives 100, with toPlainString keeping it out of exponent form.
        helper.setText(R.id.tv_price, "¥" + item.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        helper.setText(R.id.tv_number, "x" + item.getGoodsNum());

        TextView tvType = helper.getView(R.id.tv_type);
        // The SKU shows only when it is non-null and non-empty; INVISIBLE, unlike GONE, keeps its
        // space in the layout.
        if (null != item.getSku() && item.getSku().length() > 0) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getSku());
        } else {
            tvType.setVisibility(View.INVISIBLE);
        }

    }


}
