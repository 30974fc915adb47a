/*
 * Binds each sale item to a card with a Glide-loaded image, the item name, the selling price and a
 * struck-through official price. The card's border and check mark, red or gray, follow the item's
 * checked flag.
 */
package com.melvolio.o2o.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.AnyCallSaleDetailBean;

import java.math.RoundingMode;
import java.util.List;

public class AnyCallSaleDetailAdapter extends BaseQuickAdapter<AnyCallSaleDetailBean> {

    public AnyCallSaleDetailAdapter(int layoutResId, List<AnyCallSaleDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnyCallSaleDetailBean item) {
        //加载图片
        ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getImgUrl()).asBitmap().into(iv_image);

        helper.setText(R.id.tv_title, item.getName());

        TextView tv_platform = (TextView) helper.getView(R.id.tv_platform);
        // The price is rounded half-up to two decimals, trailing zeros are stripped, and it is
        // printed without an exponent, so 12.50 shows as "¥12.5" and 20.00 as "¥20".
        tv_platform.setText("¥" + item.getSellPrice().setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString());
        TextView tv_national = (TextView) helper.getView(R.id.tv_national);
        // The strike-through bit is ORed into the existing paint flags so the other flags are
        // kept. Setting it on every bind does no harm because the bit is simply set again.
        tv_national.getPaint().setFlags(tv_national.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_national.setText("官方价" + "¥" + item.getOfficialPrice().setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString());

        RelativeLayout rl_check = (RelativeLayout) helper.getView(R.id.rl_check);
        ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
        // Both branches reset the border and the check icon because a recycled row may still show
        // the previous item's state.
        if (item.isCheck()) {
            rl_check.setBackgroundResource(R.drawable.shape_common_red_stroke);
            iv_check.setVisibility(View.VISIBLE);
        } else {
            rl_check.setBackgroundResource(R.drawable.shape_common_gray_stroke);
            iv_check.setVisibility(View.INVISIBLE);

        }
    }



}
