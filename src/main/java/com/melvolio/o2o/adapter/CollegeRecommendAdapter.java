/*
 * Binds each recommended course into a row layout supplied by the caller. The image loads through
 * Glide as a bitmap, and the name and learner count are set as text.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.CollegeRecommendBean;

import java.util.List;

/**
 * 校园推荐（横向）：课程图片、名称和学习人数
 */
public class CollegeRecommendAdapter extends BaseQuickAdapter<CollegeRecommendBean> {

    public CollegeRecommendAdapter(int layoutResId, List<CollegeRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollegeRecommendBean item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, item.getName());
        // The count is joined straight onto the suffix, so 25 shows as "25人在学".
        holder.setText(R.id.tv_number, item.getUserCount() + "人在学");
    }
}
