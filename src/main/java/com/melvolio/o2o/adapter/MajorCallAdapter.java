/*
 * Binds quick-order entries into the caller's four-column layout, one entry per cell. Each bind
 * loads the image through Glide as a bitmap and sets the title text.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MajorCallBean;

import java.util.List;

/**
 * 快捷点单（四列）：图标和标题
 */
public class MajorCallAdapter extends BaseQuickAdapter<MajorCallBean> {

    public MajorCallAdapter(int layoutResId, List<MajorCallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorCallBean item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
