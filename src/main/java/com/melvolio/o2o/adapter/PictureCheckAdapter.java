/*
 * Binds picture slots in which an empty string marks the add slot, which shows only the add icon.
 * Any other entry loads its image and shows a caption.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;

import java.util.List;

/**
 * 选择图片
 */

public class PictureCheckAdapter extends BaseQuickAdapter<String> {

    public PictureCheckAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView ivPicture = holder.getView(R.id.iv_picture);
        TextView tvReplace = holder.getView(R.id.tv_replace);
        ImageView ivAddition = holder.getView(R.id.iv_addition);
        if (item.equals("")) {
            ivPicture.setVisibility(View.INVISIBLE);
            tvReplace.setVisibility(View.INVISIBLE);
            ivAddition.setVisibility(View.VISIBLE);

        } else {
            ivPicture.setVisibility(View.VISIBLE);
            tvReplace.setVisibility(View.VISIBLE);
            ivAddition.setVisibility(View.INVISIBLE);

            Glide.with(mContext)
                    .load(item)
                    .asBitmap()
                    .into(ivPicture);
            // An address starting with "http" counts as still remote and gets the first caption.
            // Any other path, such as a local file path, is treated as an already replaced picture
            // and gets the second caption.
            if (item.startsWith("http")) {
                tvReplace.setText("点击替换");
            } else {
                tvReplace.setText("已替换");
            }
        }
        holder.setOnClickListener(R.id.iv_addition, new OnItemChildClickListener());
    }

}
