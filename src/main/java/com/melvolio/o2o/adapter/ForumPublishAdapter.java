/*
 * Drives a media picker grid in which the caller keeps one entry with an empty path as the add
 * tile. Each bind sets the delete and play overlays from that test and from mMediaType. Delete
 * taps go through OnDeleteClickListener with an index into the data list.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvolio.o2o.R;

import java.util.List;

/**
 * 图片/视频上传格子。路径为空的一项是"添加"格，其余各格显示所选文件和删除按钮。
 */
public class ForumPublishAdapter extends BaseQuickAdapter<LocalMedia> {

    /**
     * 1表示所选文件是视频，格子上显示播放图标
     */
    private int mMediaType;
    private OnDeleteClickListener mOnDeleteClickListener;

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public ForumPublishAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
        // Refreshes every cell so the play icons appear or vanish at once.
        notifyDataSetChanged();
    }

    /**
     * 相似度比对由调用方完成，格子不显示比率。
     */
    public void setImageRate(int imageRate) {
    }

    @Override
    protected void convert(final BaseViewHolder holder, LocalMedia item) {
        ImageView ivAdd = holder.getView(R.id.iv_add);
        // Only an exact empty string marks the add tile; a null path fails this test and is
        // treated as a media item.
        boolean isAdd = "".equals(item.getPath());
        holder.setVisible(R.id.iv_delete, !isAdd);
        holder.setVisible(R.id.iv_play, !isAdd && mMediaType == 1);
        if (isAdd) {
            ivAdd.setImageResource(R.mipmap.publish_material_add);
        } else {
            Glide.with(mContext).load(item.getPath()).asBitmap().into(ivAdd);
        }
        // Attached again on each bind. The index drops header views, so with no headers it equals
        // the layout position.
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(holder.getLayoutPosition() - getHeaderViewsCount());
                }
            }
        });
    }
}
