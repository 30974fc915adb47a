/*
 * Binds each brand into the caller's layout: the icon loads through Glide as a bitmap and the name
 * goes on the brand label, one brand per cell.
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
 * 品牌专区（横向）：品牌图标和名称
 */
public class MajorBrandAdapter extends BaseQuickAdapter<MajorBrandBean> {

    public MajorBrandAdapter(int layoutResId, List<MajorBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorBrandBean item) {
        Glide.with(mContext).load(item.getIcon()).asBitmap().into((ImageView) holder.getView(R.id.iv_brand));
        holder.setText(R.id.tv_brand, item.getName());
    }
}
