/*
 * Binds replay entries with a picture, viewer count and title, and offers position checks for a
 * header at 0 and a footer just past the data.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.CommunityLiveRoomPreviousBean;

import java.util.List;

/**
 * 直播间回看Adapter
 */
public class CommunityLiveRoomPreviousAdapter extends BaseQuickAdapter<CommunityLiveRoomPreviousBean> {

    /**
     * Same list the base class holds; isFooterView reads its size.
     */
    private List<CommunityLiveRoomPreviousBean> mList;

    public CommunityLiveRoomPreviousAdapter(int layoutResId, List<CommunityLiveRoomPreviousBean> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityLiveRoomPreviousBean item) {
        // Falls back to the default background when the image fails to load.
        Glide.with(mContext)
                .load(item.getImage())
                .asBitmap()
                .error(R.mipmap.common_bg_default)
                .into((ImageView) helper.getView(R.id.iv_picture));

        helper.setText(R.id.tv_view, item.getViewerNum() + "看过");
        helper.setText(R.id.tv_title, item.getTitle());

    }

    /**
     * 是否是footerView的位置
     *
     * @param position
     * @return
     */
    public boolean isFooterView(int position) {
        // Assumes exactly one header: with 5 items the header is at 0, items at 1 to 5, and the
        // footer at 6.
        return position == mList.size() + 1;
    }

    /**
     * 是否是headerView的位置
     *
     * @param position
     * @return
     */
    public boolean isHeaderView(int position) {
        return position == 0;
    }
}
