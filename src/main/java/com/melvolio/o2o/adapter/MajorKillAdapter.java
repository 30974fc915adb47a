/*
 * Binds sale goods in a horizontal list, showing the current price and, when one is present, a
 * struck-through original price.
 */
package com.melvolio.o2o.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;

/**
 * 秒杀、特价商品（横向）：图片、名称、价格和划线原价
 */
public class MajorKillAdapter extends BaseQuickAdapter<TosGoods> {

    public MajorKillAdapter(int layoutResId, List<TosGoods> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TosGoods item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_name, item.getName());
        // Prices round half up to two places and then drop trailing zeros, so 9.90 shows as ¥9.9.
        holder.setText(R.id.tv_price, "¥" + item.getPrice().setScale(2, 4).stripTrailingZeros().toPlainString());
        TextView tvOriginal = holder.getView(R.id.tv_original);
        // OR-ing the flag keeps the paint's other flags, and setting it on every bind only adds
        // the same bit again.
        tvOriginal.getPaint().setFlags(tvOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null original price clears the text, so a reused row does not keep another item's
        // price.
        tvOriginal.setText(item.getOriginalPrice() == null ? "" : "¥" + item.getOriginalPrice().setScale(2, 4).stripTrailingZeros().toPlainString());
    }
}
