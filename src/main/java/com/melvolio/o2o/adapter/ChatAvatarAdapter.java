/*
 * Shows each chat participant's avatar image, loaded from the item's avatar address with Glide.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ChatAvatarBean;

import java.util.List;

public class ChatAvatarAdapter extends BaseQuickAdapter<ChatAvatarBean> {

    public ChatAvatarAdapter(int layoutResId, List<ChatAvatarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatAvatarBean item) {
        ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
        // Glide is given the application context rather than the adapter's, so loads are not tied
        // to an activity's lifecycle. If a load fails, the default head icon is shown.
        Glide.with(WEApplication.getContext()).load(item.getAvator()).asBitmap()
                .error(R.mipmap.user_icon_head).into(iv_avatar);
    }

}
