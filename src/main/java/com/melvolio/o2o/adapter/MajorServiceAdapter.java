/*
 * Binds repair orders into the caller's layout: device image, device type name, fault text and
 * location.
 */
package com.melvolio.o2o.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MajorServiceBean;

import java.util.List;

/**
 * 维修公单：设备图片、类型、故障和地址
 */
public class MajorServiceAdapter extends BaseQuickAdapter<MajorServiceBean> {

    private Activity mActivity;

    public MajorServiceAdapter(int layoutResId, List<MajorServiceBean> data, Activity activity) {
        super(layoutResId, data);
        // The activity is kept only for Glide; binding uses it for nothing else.
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorServiceBean item) {
        // Glide is given the Activity, so image loads follow that activity's lifecycle instead of
        // the adapter's own context.
        Glide.with(mActivity).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, item.getGoodsTypeName());
        holder.setText(R.id.tv_content, item.getFault());
        holder.setText(R.id.tv_location, item.getLocation());
    }
}
