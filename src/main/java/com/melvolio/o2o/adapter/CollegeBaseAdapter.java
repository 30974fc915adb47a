/*
 * Binds each college category to a tile showing its image, loaded by Glide, and its name. Each
 * bind loads the image again into the recycled ImageView.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.CollegeBaseBean;

import java.util.List;

public class CollegeBaseAdapter extends BaseQuickAdapter<CollegeBaseBean> {

    public CollegeBaseAdapter(int layoutResId, List<CollegeBaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeBaseBean item) {
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);

        Glide.with(mContext).load(item.getImage()).asBitmap().into(iv_type);
        tv_type.setText(item.getName());
    }

}
