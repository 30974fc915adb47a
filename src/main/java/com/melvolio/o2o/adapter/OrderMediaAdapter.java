package com.melvolio.o2o.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.FirstFrameAsyncTask;

import java.util.List;

/**
 * Shows media thumbnails by URL. The media type applies to every row of the adapter.
 */
public class OrderMediaAdapter extends BaseQuickAdapter<String> {

    private String mMediaType;

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public OrderMediaAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public OrderMediaAdapter(int layoutResId, List<String> data, String mediaType) {
        super(layoutResId, data);
        mMediaType = mediaType;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView iv_add = holder.getView(R.id.iv_add);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        // Only "photo" and "video" are handled. For any other type, the image and the play icon
        // keep whatever a reused row last showed.
        if (mMediaType.equals("photo")) {
            iv_add.setTag(R.id.iv_add, null);
            Glide.with(mContext)
                    .load(item)
                    .asBitmap()
                    .into(iv_add);
            ivPlay.setVisibility(View.INVISIBLE);
        } else if (mMediaType.equals("video")) {
            // For videos, the first frame is pulled off the main thread and set on the image view
            // when the task finishes, if the view is still bound to that task. The play icon is
            // made visible at once, before the frame
            // arrives.
            FirstFrameAsyncTask asyncTask = new FirstFrameAsyncTask() {
                @Override
                protected void onPostExecute(Bitmap frame) {
                    if (iv_add.getTag(R.id.iv_add) == this) {
                        iv_add.setImageBitmap(frame);
                    }
                }
            };
            iv_add.setTag(R.id.iv_add, asyncTask);
            asyncTask.execute(item);
            ivPlay.setVisibility(View.VISIBLE);
        }
    }
}
