/*
 * Lists live rooms with MajorLiveAdapter from getLiveRoomListUrl and routes each tap by who owns
 * the room and whether it is live.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.adapter.MajorLiveAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.MainLiveBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 直播间列表。点击规则同首页推荐直播：自己的房间和非直播中的房间进入直播间，直播中的进入播放。
 */
public class LiveRoomListActivity extends SimpleListActivity<MainLiveBean> {

    @Override
    protected String getPageTitle() {
        return "直播间";
    }

    @Override
    protected BaseQuickAdapter<MainLiveBean> createAdapter() {
        return new MajorLiveAdapter(mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getLiveRoomListUrl(), RequestMethod.GET, BaseEntity.class);
    }

    @Override
    protected Class<MainLiveBean> getBeanClass() {
        return MainLiveBean.class;
    }

    @Override
    protected void onItemClick(MainLiveBean item) {
        // Only a room owned by someone else with liveStatus 1 opens the player by its articleId;
        // e.g. the user's own room at status 1, or another user's room at status 0, opens the
        // live-room page by owner id.
        if (item.getUserId() != TosUserInfo.getInstance().getId() && item.getLiveStatus() == 1) {
            Navigation.goCommunityPlayPage(this, item.getArticleId());
        } else {
            Navigation.goCommunityLiveRoomPage(this, item.getUserId());
        }
    }
}
