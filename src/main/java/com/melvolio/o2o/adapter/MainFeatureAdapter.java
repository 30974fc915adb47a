/*
 * Binds feature categories by name and alternates cell backgrounds through the public counter
 * mIndex, which grows with every bind.
 */
package com.melvolio.o2o.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MainFeatureBean;

import java.util.List;

/**
 * 旧首页特色分类（三列）。格子按绑定顺序轮换两种底色，刷新时调用方把mIndex置0。
 */
public class MainFeatureAdapter extends BaseQuickAdapter<MainFeatureBean> {

    public int mIndex;

    public MainFeatureAdapter(Context context, int layoutResId, List<MainFeatureBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainFeatureBean item) {
        // The counter advances per bind, not per position, so a cell bound again after scrolling
        // can change colour. Even counts give light grey and odd counts give white.
        holder.getConvertView().setBackgroundColor(mIndex++ % 2 == 0 ? 0xFFF5F5F5 : 0xFFFFFFFF);
        holder.setText(R.id.tv_name, item.getName());
    }
}
