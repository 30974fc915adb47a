/*
 * Binds scheme entries by name and shades cells in turn through the public counter mIndex, which
 * every bind increments.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MainSchemeBean;

import java.util.List;

/**
 * 旧首页方案专区（两列）。格子按绑定顺序轮换两种底色，刷新时调用方把mIndex置0。
 */
public class MainSchemeAdapter extends BaseQuickAdapter<MainSchemeBean> {

    public int mIndex;

    public MainSchemeAdapter(Context context, int layoutResId, List<MainSchemeBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainSchemeBean item) {
        // Colour follows bind order, not position: the first bind after a reset is light grey, the
        // second is white, and a cell bound again may swap shades.
        holder.getConvertView().setBackgroundColor(mIndex++ % 2 == 0 ? 0xFFF5F5F5 : 0xFFFFFFFF);
        holder.setText(R.id.tv_name, item.getName());
    }
}
