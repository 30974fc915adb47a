/*
 * Shows a group's members fetched from the server and lets the user pick one. Opened normally,
 * tapping a member opens a one-to-one chat with them. Opened for a result, a tap returns that
 * member's chat id and nickname, and in @ mode an extra row returns every other member at once.
 * onCreate sets up the views, the adapter and the listeners before the first fetch, and
 * pull-to-refresh repeats the fetch. Each successful response refills mList in place, and the
 * adapter uses that same list.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GroupMemberAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.GroupMemberBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberActivity extends BaseActivity {

    @BindView(R.id.ll_member)
    LinearLayout ll_member;
    @BindView(R.id.sr_member)
    SmartRefreshLayout sr_member;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;

    private Context mContext;
    private String mUserId;
    /**
     * Both flags are read from the intent. isForAtUser shows the @-all row, and isForResult makes
     * a tap return a result instead of opening a chat.
     */
    private boolean isForAtUser, isForResult;
    /**
     * Handed to the adapter in initData and only ever changed in place, so the adapter keeps
     * reading the same instance.
     */
    private List<GroupMemberBean> mList;
    private GroupMemberAdapter mAdapter;
    private View mFootView, mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);

        initView();
        initData();
        initListener();

        // The first fetch runs after initData, so the list and adapter exist when the response is
        // parsed.
        getGroupMemberRequest(mUserId);
    }

    private void initListener() {
        ll_member.setOnClickListener(this);

        sr_member.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGroupMemberRequest(mUserId);
            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on oneself is refused by comparing the member's numeric user id with the
                // logged-in id. A member with a null user id skips this check.
                if (mList.get(position).getUserId() != null && mList.get(position).getUserId().intValue() == TosUserInfo.getInstance().getId()) {
                    ToastUtils.showShortToast("不能和自己聊天");
                    return;
                }

                if (isForResult) {
                    Intent intent = new Intent();
                    intent.putExtra("atAll", false);
                    intent.putExtra("userId", mList.get(position).getEasemobId());
                    intent.putExtra("nickname", mList.get(position).getNickname());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else
                    Navigation.goGroupChatPage(mContext, 1, mList.get(position).getEasemobId(), false);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mUserId = getIntent().getStringExtra("userId"); //群id
            isForResult = getIntent().getBooleanExtra("isForResult", false);
            isForAtUser = getIntent().getBooleanExtra("isForAtUser", false);
        }

        if (isForAtUser)
            ll_member.setVisibility(View.VISIBLE);
        else
            ll_member.setVisibility(View.GONE);

        mList = new ArrayList<>();
        mAdapter = new GroupMemberAdapter(R.layout.item_select_bank, mList);
        // The footer and empty views are inflated in initView, so initView must run before
        // initData.
        mAdapter.addFooterView(mFootView);
        mAdapter.setEmptyView(false, false, mEmptyView);

        rv_member.setAdapter(mAdapter);
        rv_member.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("群组成员");

        // sr_member is passed only to supply layout params; with attachToRoot false the views are
        // not added to it.
        mFootView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, sr_member, false);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout, sr_member, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_member:
                ArrayList<String> mUserIds = new ArrayList<>();
                ArrayList<String> mNicknames = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    // The current user is left out by comparing each chat id with the logged-in
                    // numeric id as a string. For example, with logged-in id 7, a member whose
                    // chat id is "7" is skipped. Every other nickname gets an "@" prefix.
                    if (!mList.get(i).getEasemobId().equals(String.valueOf(TosUserInfo.getInstance().getId()))) {
                        mUserIds.add(mList.get(i).getEasemobId());
                        mNicknames.add("@" + mList.get(i).getNickname());
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("atAll", true);
                intent.putStringArrayListExtra("userId", mUserIds);
                intent.putStringArrayListExtra("nickname", mNicknames);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getGroupMemberRequest(String groupId) {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().getGroupMemberUrl(), RequestMethod.GET, BaseEntity.class);
        mRequest.add("groupId", groupId);
        doHttpRequest(1, mRequest, false, false);
    }

    private void parseGroupMemberResult(BaseEntity baseEntity) {
        // The untyped data is serialised back to JSON and then parsed as a list of
        // GroupMemberBean. The shared list is cleared and refilled, not replaced.
        List<GroupMemberBean> tempList = JSON.parseArray(JSON.toJSONString(baseEntity.data), GroupMemberBean.class);

        mList.clear();
        mList.addAll(tempList);
        mAdapter.notifyDataSetChanged();

        Log.d("Logger", "parseGroupMemberResult.mList: " + mList.size());
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            // The refresh spinner is stopped before the status check, so it ends whatever the
            // outcome.
            sr_member.finishRefresh();
            if ("200".equals(baseEntity.status)) {
                parseGroupMemberResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // A failure also stops the spinner, otherwise the pull-to-refresh would stay stuck;
            // the error is only logged.
            sr_member.finishRefresh();
            Logger.e(response.getException(), "onFailed");
        }
    }
}
