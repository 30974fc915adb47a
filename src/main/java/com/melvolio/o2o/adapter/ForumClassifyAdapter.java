/*
 * Binds forum categories into the same row layout used for course recommendations. Each bind loads
 * the image through Glide and sets the name.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.ForumClassifyBean;

import java.util.List;

/**
 * 论坛分类（横向，与校园推荐同一布局）：分类图片和名称
 */
public class ForumClassifyAdapter extends BaseQuickAdapter<ForumClassifyBean> {

    public ForumClassifyAdapter(int layoutResId, List<ForumClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ForumClassifyBean item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, item.getName());
        // This list does not use the shared layout's count line; clearing it keeps that line blank
        // on recycled rows.
        holder.setText(R.id.tv_number, "");
    }
}
