/*
 * Binds brand tiles for the goods-source page. Only type 1 is a real brand; every other type draws
 * the closing more-brands tile.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MajorBrandBean;

import java.util.List;

/**
 * 货源页品牌格子。类型不为1的格子是最后的"更多品牌"。
 */
public class MajorBrandAdapter2 extends BaseQuickAdapter<MajorBrandBean> {

    public MajorBrandAdapter2(int layoutResId, List<MajorBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorBrandBean item) {
        ImageView ivBrand = holder.getView(R.id.iv_brand);
        if (item.getItemType() == 1) {
            Glide.with(mContext).load(item.getIcon()).asBitmap().into(ivBrand);
            holder.setText(R.id.tv_brand, item.getName());
        } else {
            // Clearing the drawable stops a recycled holder from showing a brand icon left over
            // from an earlier bind.
            ivBrand.setImageDrawable(null);
            holder.setText(R.id.tv_brand, "更多品牌");
        }
    }
}
