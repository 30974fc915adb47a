/*
 * Binds course rows whose third text line depends on mType, which the caller sets once per list.
 * The delete view is shown only for type 1, but it gets a click listener on every bind.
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
 * 乐学视频：课程图片和名称；学习列表（type 0）显示学习人数，我的记录（1）显示最近学习时间和删除，考试（2）显示是否通过
 */
public class CollegeVideoAdapter extends BaseQuickAdapter<CollegeRecommendBean> {

    /**
     * Defaults to 0, which takes the learner-count branch along with any value other than 1 or 2.
     */
    private int mType;

    public CollegeVideoAdapter(int layoutResId, List<CollegeRecommendBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        // Does not refresh the list, so rows already bound keep their old text until they are
        // bound again.
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CollegeRecommendBean item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, item.getName());
        if (mType == 1) {
            holder.setText(R.id.tv_number, "最近学习：" + item.getLastStudyDate());
        } else if (mType == 2) {
            holder.setText(R.id.tv_number, item.getPass() == 1 ? "考试已通过" : "考试未通过");
        } else {
            holder.setText(R.id.tv_number, item.getUserCount() + "人在学");
        }
        holder.setVisible(R.id.tv_delete, mType == 1);
        holder.setOnClickListener(R.id.tv_delete, new OnItemChildClickListener());
    }
}
