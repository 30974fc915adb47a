/*
 * Lists a host's past broadcasts for the user id in extra "userId". A tap opens the play page for
 * that broadcast's article.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CommunityLiveRoomPreviousAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CommunityLiveRoomPreviousBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 直播间（userId）：主播往期直播，点击回看
 */
public class CommunityLiveRoomActivity extends SimpleListActivity<CommunityLiveRoomPreviousBean> {

    @Override
    protected String getPageTitle() {
        return "直播间";
    }

    @Override
    protected BaseQuickAdapter<CommunityLiveRoomPreviousBean> createAdapter() {
        return new CommunityLiveRoomPreviousAdapter(R.layout.item_live_room_previous, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getLiveRoomPreviousUrl(), RequestMethod.GET, BaseEntity.class);
        // The extra is sent under the name liveUserId. A missing extra sends 0.
        request.add("liveUserId", getIntent().getIntExtra("userId", 0));
        return request;
    }

    @Override
    protected Class<CommunityLiveRoomPreviousBean> getBeanClass() {
        return CommunityLiveRoomPreviousBean.class;
    }

    @Override
    protected void onItemClick(CommunityLiveRoomPreviousBean item) {
        // Replays go through the same play page as live rooms, keyed only by article id.
        Navigation.goCommunityPlayPage(this, item.getArticleId());
    }
}
