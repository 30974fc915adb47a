/*
 * Binds news items into the caller's layout, loading each picture through Glide as a bitmap into
 * the picture view and setting the title beside it.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.NewsDynamicBean;

import java.util.List;

/**
 * 新闻动态：图片和标题
 */
public class NewsDynamicAdapter extends BaseQuickAdapter<NewsDynamicBean> {

    public NewsDynamicAdapter(int layoutResId, List<NewsDynamicBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsDynamicBean item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_picture));
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
