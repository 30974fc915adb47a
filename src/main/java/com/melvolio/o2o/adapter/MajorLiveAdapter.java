/*
 * Binds live rooms using a fixed item layout chosen by the adapter, so callers pass only the data
 * list.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.MainLiveBean;

import java.util.List;

/**
 * 推荐直播：封面、房间名，1为直播中，其余为回看
 */
public class MajorLiveAdapter extends BaseQuickAdapter<MainLiveBean> {

    public MajorLiveAdapter(List<MainLiveBean> data) {
        super(R.layout.item_major_live, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MainLiveBean item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_picture));
        holder.setText(R.id.tv_name, item.getName());
        // Only status 1 reads as live; every other value, including unknown ones, is labelled as a
        // replay.
        holder.setText(R.id.tv_status, item.getLiveStatus() == 1 ? "直播中" : "回看");
    }
}
