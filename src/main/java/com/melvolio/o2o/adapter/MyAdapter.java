/*
 * Binds entries of the personal page grids. Each bean supplies a display name and an icon given as
 * a drawable resource id, which is set directly with no image loading.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MyBean;

import java.util.List;

/**
 * The entries of the “我的” page grids: icon and name.
 */
public class MyAdapter extends BaseQuickAdapter<MyBean> {

    public MyAdapter(int layoutResId, List<MyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBean item) {
        holder.setText(R.id.tv_name, item.getText());
        holder.setImageResource(R.id.iv_image, item.getIcon());
    }
}
