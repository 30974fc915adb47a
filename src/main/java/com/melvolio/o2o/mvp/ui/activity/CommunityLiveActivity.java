/*
 * The broadcaster's side of a live article. It reuses the viewer page but swaps the room calls for
 * start and finish live, pushes a stream instead of playing one, and turns the viewer list into
 * join messages. Because super.onCreate calls openRoom, the start-live request is sent before this
 * class's own setup below runs. Start uses code 1, so on success the parent's handler fetches room
 * info and viewers as usual.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ChatMessageAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ChatMessageBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯文章直播（articleId，screenType 1横屏 其余竖屏）：开始自己的直播并推流，显示观众和进场消息，结束时结束直播
 */
public class CommunityLiveActivity extends CommunityPlayActivity {

    private List<ChatMessageBean> mMessageList = new ArrayList<>();
    private ChatMessageAdapter mMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // screenType 1 locks the screen to landscape. A missing extra reads as 0, which gives
        // portrait.
        setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RecyclerView rv_message = (RecyclerView) findViewById(R.id.rv_message);
        rv_message.setLayoutManager(new LinearLayoutManager(this));
        mMessageAdapter = new ChatMessageAdapter(this, R.layout.item_chat_message, mMessageList);
        rv_message.setAdapter(mMessageAdapter);
        // The confirm button ends the broadcast: its tap calls finish, and the overridden finish
        // sends the finish-live request.
        tv_confirm.setText("结束直播");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
    }

    private boolean isLandscape() {
        return getIntent().getIntExtra("screenType", 0) == 1;
    }

    @Override
    protected void openRoom() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postStartLiveUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("articleId", mArticleId);
        request.add("screenType", getIntent().getIntExtra("screenType", 0));
        doHttpRequest(1, request, false, false);
    }

    /**
     * Keeps code 4, like the parent's leave call, so the reply passes through the parent's handler
     * with no further action.
     */
    @Override
    protected void closeRoom() {
        postLive(4, TosUrls.getInstance().postFinishLiveUrl());
    }

    @Override
    protected void showVideo(JSONObject live) {
        // Publishes to pushUrl, using the same orientation flag that set the screen lock.
        lvv_video.push(live.getString("pushUrl"), isLandscape());
    }

    /**
     * 观众进场消息
     */
    @Override
    protected void showViewers(JSONArray viewers) {
        super.showViewers(viewers);
        // Messages are rebuilt from the full viewer list on each reply. They therefore mirror the
        // current viewers rather than piling up join events.
        mMessageList.clear();
        for (int i = 0; i < viewers.size(); i++) {
            ChatMessageBean message = new ChatMessageBean();
            message.setName(viewers.getJSONObject(i).getString("nickname"));
            message.setType("join");
            message.setContent("进入直播间");
            mMessageList.add(message);
        }
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
