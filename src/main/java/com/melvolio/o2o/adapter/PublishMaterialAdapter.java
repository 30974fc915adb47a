/*
 * Shows picked media in a grid where an item with an empty path is the add tile. Every other item
 * loads its path into the same image view. The play icon depends on one media type fixed at
 * construction for the whole list, not on each item.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvolio.o2o.R;

import java.util.List;

public class PublishMaterialAdapter extends BaseQuickAdapter<LocalMedia> {

    /**
     * Compared against PictureMimeType's image and video codes; for any other value, the play icon
     * keeps whatever visibility a reused cell last had.
     */
    private int mType;

    public PublishMaterialAdapter(int layoutResId, List<LocalMedia> data, int type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMedia item) {
        ImageView ivAdd = holder.getView(R.id.iv_add);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        // The add tile swaps its image and hides the play icon. The play icon is shown only for
        // video items.
        if ("".equals(item.getPath())) {
            ivAdd.setImageResource(R.mipmap.publish_material_add);
            ivPlay.setVisibility(View.INVISIBLE);
        } else {
            Glide.with(mContext)
                    .load(item.getPath())
                    .asBitmap()
                    .into(ivAdd);

            if (mType == PictureMimeType.ofImage()) {
                ivPlay.setVisibility(View.INVISIBLE);
            } else if (mType == PictureMimeType.ofVideo()) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        }
    }
}
