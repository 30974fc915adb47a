/*
 * Shows one forum comment in a list header and its replies in a paged list below, and lets a
 * logged-in user reply to either, like either, or delete their own replies. Each server call goes
 * through doHttpRequest with a code: 1 detail, 2 reply page, 3 publish, 4 delete, 5 like.
 * onSucceed and onFailed dispatch on that code to the matching handling. mCommentBean, mReplyBean,
 * mReplyId and mLikeType carry the user's current target from the click handlers to the later
 * response. mListLoading with mRefreshPending, and mLikeRequesting, keep list requests and like
 * requests from overlapping.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ForumReplyAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ForumDetailBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛评论回复界面
 */
public class ForumReplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout srl_reply;
    RecyclerView rv_reply;
    EditText et_content;
    private Context mContext;
    private List<ForumDetailBean> mList;
    private ForumReplyAdapter mAdapter;
    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    private RelativeLayout rl_comment;
    private CircleImageView civ_avatar;
    private TextView tv_nickname;
    private TextView tv_time;
    private TextView tv_comment;
    private TextView tv_like;
    /**
     * Id of the comment shown in the header, read from the "commentId" extra; it is sent as the
     * detail request's contentId and as the list and publish requests' mainId.
     */
    private int mCommentId;
    /**
     * Sent as parentId when publishing: 0 when replying to the header comment, or the id of the
     * tapped reply; it keeps its value until another target is picked.
     */
    private int mReplyId;
    private ForumDetailBean mCommentBean;
    private EasyPopup mDeletePopup;
    private ForumDetailBean mReplyBean;
    /**
     * Next page to request, starting at 1; parseReplyListResult bumps it after each parsed page so
     * load-more asks for the following one.
     */
    private int mIndex;
    /**
     * Which bean the pending like acts on: 0 the header comment, 1 mReplyBean in the list.
     */
    private int mLikeType;
    private boolean mLikeRequesting;
    /**
     * True from sending a list request until its answer; a refresh asked for meanwhile only sets
     * mRefreshPending and runs once runPendingRefresh clears this.
     */
    private boolean mListLoading;
    private boolean mRefreshPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_reply);
        // initView must run first: it binds srl_reply and the other views and inflates the header,
        // footer and empty views that initData adds to the adapter, and initListener needs the
        // adapter built by initData.
        initView();
        initData();
        initListener();

        // 获取评论详情
        getCommentDetailRequest(mCommentId);

        // 获取评论列表
        srl_reply.setRefreshing(true);
        // setRefreshing only shows the spinner and does not call the listener, so the first page
        // is loaded by this direct call.
        onRefresh();
    }

    private void initListener() {
        srl_reply.setOnRefreshListener(this);
        rl_comment.setOnClickListener(this);
        tv_like.setOnClickListener(this);
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled; the text is trimmed, so blank input
                // gets the toast instead of a request.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = v.getText().toString().trim();
                    if (content.length() > 0) {

                        // 评论发布请求
                        if (mCommentBean != null) {
                            postReplyPublishRequest(mCommentBean.getPostId(), mCommentId, mReplyId, content);
                        }
                        et_content.setText("");
                        KeyboardUtils.hideSoftInput(ForumReplyActivity.this);
                    } else {
                        ToastUtils.showShortToast("请输入内容");
                    }
                }
                // Returning true consumes every editor action, send or not.
                return true;
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mAdapter.onItemClick: " + position);
                if (TosUserInfo.getInstance().isLogin()) {
                    // Tapping one's own reply offers deletion; tapping anyone else's aims the next
                    // post at that reply through mReplyId.
                    if (TosUserInfo.getInstance().getId() == mList.get(position).getUserId()) {
                        mReplyBean = mList.get(position);
                        mDeletePopup.showAtLocation(srl_reply, Gravity.BOTTOM, 0, 0);
                    } else {
                        mReplyId = mList.get(position).getId();
                        KeyboardUtils.showSoftInput(et_content);
                        et_content.setHint("回复 " + mList.get(position).getCompanyName());
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
            }
        });
        mAdapter.setOnLikeClickListener(new ForumReplyAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                Log.i("Logger", "mAdapter.onLikeClick: " + position);
                // A second tap while a like is in flight is ignored, so the count changes once per
                // answer.
                if (mLikeRequesting) {
                    return;
                }
                mLikeType = 1;
                mReplyBean = mList.get(position);
                // The current like state is sent as status; the local toggle waits for a success
                // answer.
                getForumLikeRequest(mReplyBean.getId(), mReplyBean.getLikeType());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mIndex already points past the last page parsed.
                getReplyListRequest(mCommentId, mIndex);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            // Defaults to -1 when the extra is absent.
            mCommentId = getIntent().getIntExtra("commentId", -1);
        }
        mList = new ArrayList<>();
        mAdapter = new ForumReplyAdapter(R.layout.item_forum_reply, mList);
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addFooterView(mFooterView);
        mAdapter.setEmptyView(true, false, mEmptyView);
        // Page size 10 here matches the size test in parseReplyListResult.
        mAdapter.openLoadMore(10, true);
        rv_reply.setAdapter(mAdapter);
        rv_reply.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        mContext = ForumReplyActivity.this;
        ButterKnife.bind(ForumReplyActivity.this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        TosUtils.setScrollViewFitKeyboard(findViewById(R.id.ll_root), findViewById(R.id.ll_scroll));
        new CommonTitleLayout(ForumReplyActivity.this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("详情");
        // Inflating with srl_reply as parent but not attached gives the views layout params; the
        // adapter attaches them itself.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.item_forum_reply_head, srl_reply, false);
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_footer, srl_reply, false);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_layout_reply, srl_reply, false);
        initHeadView();
        initDeletePopup();
    }

    private void initDeletePopup() {
        mDeletePopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindowAnimation)
                .setContentView(mContext, R.layout.popup_forum_reply)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        mDeletePopup.findViewById(R.id.tv_delete).setOnClickListener(this);
        mDeletePopup.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void initHeadView() {
        rl_comment = (RelativeLayout) mHeaderView.findViewById(R.id.rl_comment);
        civ_avatar = (CircleImageView) mHeaderView.findViewById(R.id.civ_avatar);
        tv_nickname = (TextView) mHeaderView.findViewById(R.id.tv_nickname);
        tv_time = (TextView) mHeaderView.findViewById(R.id.tv_time);
        tv_comment = (TextView) mHeaderView.findViewById(R.id.tv_comment);
        tv_like = (TextView) mHeaderView.findViewById(R.id.tv_like);
    }

    @Override
    public void onRefresh() {
        // Example: a pull while page 3 loads sets the flag; when page 3's answer arrives,
        // runPendingRefresh calls this again and reloads from page 1.
        if (mListLoading) {
            mRefreshPending = true;
            return;
        }
        // Page 1 makes parseReplyListResult clear the list before adding.
        mIndex = 1;
        // 获取评论列表
        getReplyListRequest(mCommentId, mIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_comment: // 回复内容
                if (TosUserInfo.getInstance().isLogin()) {
                    if (mCommentBean != null) {
                        // Zero targets the header comment itself rather than a reply.
                        mReplyId = 0;
                        KeyboardUtils.showSoftInput(et_content);
                        et_content.setHint("回复 " + mCommentBean.getCompanyName());
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                break;
            case R.id.tv_like:
                if (mLikeRequesting) {
                    break;
                }
                mLikeType = 0;
                if (mCommentBean != null) {
                    getForumLikeRequest(mCommentBean.getId(), mCommentBean.getLikeType());
                }
                break;
            case R.id.tv_delete:
                // The popup opens from onItemClick after mReplyBean is set to the user's own
                // reply; it is dismissed only once the delete succeeds.
                getReplyDeleteRequest(mReplyBean.getId());
                break;
            case R.id.tv_cancel:
                mDeletePopup.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 获取评论详情
     */
    private void getCommentDetailRequest(int userId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCommentDetailUrl(), RequestMethod.GET, BaseEntity.class);
        // The given id is sent as contentId.
        request.add("contentId", userId);
        doHttpRequest(1, request, false, false);
    }

    /**
     * 解析评论详情
     *
     * @param baseEntity
     */
    private void parseCommentDetailResult(BaseEntity baseEntity) {

        // data is reserialised to JSON and parsed as one ForumDetailBean.
        mCommentBean = JSON.parseObject(JSON.toJSONString(baseEntity.data), ForumDetailBean.class);
        if (mCommentBean != null) {
            // 头像
            Glide.with(mContext).load(mCommentBean.getAvatar()).asBitmap().into(civ_avatar);
            tv_nickname.setText(mCommentBean.getCompanyName());
            tv_time.setText(mCommentBean.getCreateTime());
            tv_comment.setText(mCommentBean.getContent());
            tv_like.setText(String.valueOf(mCommentBean.getPraisePoints()));
            // likeType 0 shows the unliked icon and 1 the liked icon; other values leave the icon
            // as it is.
            if (mCommentBean.getLikeType() == 0) {
                TosUtils.setCompoundDrawableLeft(mContext, tv_like, R.mipmap.forum_list_like);
            } else if (mCommentBean.getLikeType() == 1) {
                TosUtils.setCompoundDrawableLeft(mContext, tv_like, R.mipmap.forum_list_liked);
            }
            et_content.setHint("回复 " + mCommentBean.getCompanyName());
        }
    }

    /**
     * 获取评论列表
     */
    private void getReplyListRequest(int userId, int index) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getReplyListUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("mainId", userId);
        request.add("pageIndex", index);
        // Set here so onRefresh can defer while this page is outstanding; cleared by
        // runPendingRefresh or onNetWorkListener.
        mListLoading = true;
        doHttpRequest(2, request, false, false);
    }

    /**
     * 解析评论列表
     *
     * @param baseEntity
     */
    private void parseReplyListResult(BaseEntity baseEntity) {
        List<ForumDetailBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), ForumDetailBean.class);
        // Example: page 1 with 10 items clears the list, adds them, keeps load-more on and sets
        // mIndex to 2; a page 2 with 4 items appends them and turns load-more off.
        if (mIndex == 1) {
            mList.clear();
        }
        mList.addAll(list);
        if (list.size() < 10) {
            mAdapter.notifyDataChangedAfterLoadMore(false);
        } else {
            mAdapter.notifyDataChangedAfterLoadMore(true);
        }
        mIndex++;
        Log.d("Logger", "parseReplyListResult.mList: " + mList.size());
    }

    /**
     * 发布评论
     *
     * @param postId
     * @param mainId
     * @param parentId
     * @param text
     */
    private void postReplyPublishRequest(int postId, int mainId, int parentId, String text) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCommentPublishUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("postId", postId);
        request.add("mainId", mainId);
        request.add("parentId", parentId);
        request.add("content", text);
        doHttpRequest(3, request, false, false);
    }

    /**
     * 回复成功刷新
     */
    private void parseReplyPublishResult() {
        ToastUtils.showShortToast("回复成功");
        srl_reply.setRefreshing(true);
        // Reloads from page 1 so the new reply appears; if a list load is running, onRefresh
        // defers it.
        onRefresh();
    }

    /**
     * 删除评论
     */
    private void getReplyDeleteRequest(int contentId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getReplyDeleteUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("contentId", contentId);
        doHttpRequest(4, request, false, false);
    }

    /**
     * 解析删除评论
     */
    private void parseReplyDeleteResult() {
        ToastUtils.showShortToast("删除成功");
        mDeletePopup.dismiss();
        // Removes the bean from the local list instead of reloading; mIndex is left unchanged.
        mList.remove(mReplyBean);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 评论点赞
     *
     * @param likeId
     * @param status
     */
    private void getForumLikeRequest(int likeId, int status) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumLikeUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("likeId", likeId);
        // type is always 1 and status is the state before the toggle.
        request.add("type", 1);
        request.add("status", status);
        mLikeRequesting = true;
        doHttpRequest(5, request, false, false);
    }

    @Override
    public boolean onNetWorkListener(int what) {
        // Nothing was sent, so no answer will clear the busy flags.
        if (what == 2) {
            // Only list (2) and like (5) requests set busy flags, so only those are reset;
            // mRefreshPending is left as it is.
            mListLoading = false;
        } else if (what == 5) {
            mLikeRequesting = false;
        }
        return false;
    }

    private void runPendingRefresh() {
        // Called after every list answer, success or failure, so a refresh deferred in onRefresh
        // runs after the page in flight.
        mListLoading = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            srl_reply.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * 点赞成功刷新
     */
    private void parseForumLikeResult() {
        // Example: an unliked item with 5 points becomes liked with 6; a liked one with 6 goes
        // back to unliked with 5.
        if (mLikeType == 0) {
            if (mCommentBean.getLikeType() == 0) {
                mCommentBean.setLikeType(1);
                mCommentBean.setPraisePoints(mCommentBean.getPraisePoints() + 1);
            } else if (mCommentBean.getLikeType() == 1) {
                mCommentBean.setLikeType(0);
                mCommentBean.setPraisePoints(mCommentBean.getPraisePoints() - 1);
            }
            tv_like.setText(String.valueOf(mCommentBean.getPraisePoints()));
            if (mCommentBean.getLikeType() == 0) {
                TosUtils.setCompoundDrawableLeft(mContext, tv_like, R.mipmap.forum_list_like);
            } else if (mCommentBean.getLikeType() == 1) {
                TosUtils.setCompoundDrawableLeft(mContext, tv_like, R.mipmap.forum_list_liked);
            }
        } else if (mLikeType == 1) {
            if (mReplyBean.getLikeType() == 0) {
                mReplyBean.setLikeType(1);
                mReplyBean.setPraisePoints(mReplyBean.getPraisePoints() + 1);
            } else if (mReplyBean.getLikeType() == 1) {
                mReplyBean.setLikeType(0);
                mReplyBean.setPraisePoints(mReplyBean.getPraisePoints() - 1);
            }
            // Reply beans live in mList, so updating mReplyBean in place and refreshing the
            // adapter redraws its row.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            // status is compared as the string "200"; any other value shows the server message.
            if ("200".equals(baseEntity.status)) {
                parseCommentDetailResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            // The spinner stops before parsing, and runPendingRefresh runs after it whatever the
            // status.
            srl_reply.setRefreshing(false);
            if ("200".equals(baseEntity.status)) {
                parseReplyListResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
            runPendingRefresh();
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) {
                parseReplyPublishResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 4) {
            if ("200".equals(baseEntity.status)) {
                parseReplyDeleteResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 5) {
            // Cleared before parsing so any answer re-enables like taps.
            mLikeRequesting = false;
            if ("200".equals(baseEntity.status)) {
                parseForumLikeResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // Detail, publish and delete failures are only logged; the user sees no toast.
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            srl_reply.setRefreshing(false);
            Logger.e(response.getException(), "onFailed");
            runPendingRefresh();
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 5) {
            mLikeRequesting = false;
            Logger.e(response.getException(), "onFailed");
        }
    }
}
