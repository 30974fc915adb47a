/*
 * Fills scene recommendation cards with an image that Glide loads as a bitmap, plus a title and a
 * description.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.SceneRecommendBean;

import java.util.List;

public class SceneRecommendAdapter extends BaseQuickAdapter<SceneRecommendBean> {

    /**
     * Same list given to the base class, kept here to compute the item count.
     */
    private List<SceneRecommendBean> mList;

    public SceneRecommendAdapter(int layoutResId, List<SceneRecommendBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneRecommendBean item) {
        ImageView ivPicture = holder.getView(R.id.iv_picture);
        Glide.with(mContext)
                .load(item.getImage())
                .asBitmap()
                .into(ivPicture);
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_content, item.getDescriptions());
    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list plus header and footer views, so the count follows that
        // list's current size.
        return mList.size() + getHeaderViewsCount()+ getFooterViewsCount();
    }
}
