/*
 * Binds each group member's nickname and avatar into the caller's row layout.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.GroupMemberBean;

import java.util.List;

/**
 * Members of a chat group: avatar and nickname.
 */
public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean> {

    public GroupMemberAdapter(int layoutResId, List<GroupMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupMemberBean item) {
        holder.setText(R.id.tv_name, item.getNickname());
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        // Loads with the application context rather than the adapter's, so the request is not tied
        // to an activity's lifecycle; if the load fails, the default head icon is shown.
        Glide.with(WEApplication.getContext()).load(item.getAvator()).asBitmap()
                .error(R.mipmap.user_icon_head).into(iv_avatar);
    }
}
