/*
 * Watches a live or recorded article, and serves as the base for the broadcaster page. The flow is
 * chained by request code: onCreate calls openRoom (code 1), and its success triggers requestRoom,
 * whose info (2) and viewer (3) replies fill the text, the video and the avatar row. finish sends
 * the close call (4) and stops the player. Subclasses override the protected room and show methods
 * to change which calls are made and how the video starts, keeping the same codes. mArticleId is
 * read once in onCreate and sent with every request.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ChatAvatarAdapter;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ChatAvatarBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import standin.live.LiveVideoView;

/**
 * 直播观看（articleId）：进入直播间，显示直播信息和观众头像，关闭时离开直播间。直播中的和回看的都在这里播放。
 */
public class CommunityPlayActivity extends BaseActivity {

    protected LiveVideoView lvv_video;
    protected TextView tv_content;
    protected TextView tv_confirm;
    protected int mArticleId;
    private List<ChatAvatarBean> mAvatarList = new ArrayList<>();
    private ChatAvatarAdapter mAvatarAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_play);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("直播");
        mArticleId = getIntent().getIntExtra("articleId", 0);
        lvv_video = (LiveVideoView) findViewById(R.id.lvv_video);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        RecyclerView rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAvatarAdapter = new ChatAvatarAdapter(R.layout.item_chat_avatar, mAvatarList);
        rv_list.setAdapter(mAvatarAdapter);
        // Called last, so the views and the adapter are set before the room is opened. A
        // subclass's override runs here too.
        openRoom();
    }

    /**
     * 进入直播间，进入后再取直播信息和观众
     */
    protected void openRoom() {
        postLive(1, TosUrls.getInstance().postEnterLiveUrl());
    }

    protected void closeRoom() {
        postLive(4, TosUrls.getInstance().postLeaveLiveUrl());
    }

    /**
     * Shared POST for room calls that carry only the article id. The code tells onSucceed which
     * call replied.
     */
    protected void postLive(int what, String url) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.POST, BaseEntity.class);
        request.add("articleId", mArticleId);
        doHttpRequest(what, request, false, false);
    }

    /**
     * Sends the two GETs one after the other, tagged 2 and 3 so their replies are handled
     * separately.
     */
    protected void requestRoom() {
        BaseRequest<BaseEntity> info = new BaseRequest<>(TosUrls.getInstance().getLiveInfoUrl(), RequestMethod.GET, BaseEntity.class);
        info.add("articleId", mArticleId);
        doHttpRequest(2, info, false, false);
        BaseRequest<BaseEntity> viewers = new BaseRequest<>(TosUrls.getInstance().getAudienceLiveUrl(), RequestMethod.GET, BaseEntity.class);
        viewers.add("articleId", mArticleId);
        doHttpRequest(3, viewers, false, false);
    }

    /**
     * 直播信息：标题、主播、看过的人数
     */
    protected void showRoom(JSONObject live) {
        // Example: name "Title", nickname "Host" and viewerNum 12 give "Title\n主播：Host  12人看过".
        // The video is then started from the same object.
        tv_content.setText(live.getString("name") + "\n主播：" + live.getString("nickname") + "  " + live.getIntValue("viewerNum") + "人看过");
        showVideo(live);
    }

    /**
     * 播放直播流或回看
     */
    protected void showVideo(JSONObject live) {
        lvv_video.play(live.getString("playUrl"));
    }

    protected void showViewers(JSONArray viewers) {
        mAvatarList.clear();
        // Replaces the list rather than appending, so each reply shows exactly the current
        // viewers.
        mAvatarList.addAll(viewers.toJavaList(ChatAvatarBean.class));
        mAvatarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Any non-200 reply only toasts its message, whatever its code. A successful code 4 reply
        // does nothing.
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == 1) {
            requestRoom();
        } else if (what == 2) {
            // data is reserialized to a JSON string and parsed back, giving a JSONObject here (or
            // an array for code 3) whatever type it was first decoded into.
            showRoom(JSON.parseObject(JSON.toJSONString(entity.data)));
        } else if (what == 3) {
            showViewers(JSON.parseArray(JSON.toJSONString(entity.data)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every finish, whether from the back arrow or a subclass button, first sends the close
        // call and stops playback. Leaving through finish therefore always sends the close
        // request.
        closeRoom();
        lvv_video.stop();
        super.finish();
    }
}
