/*
 * Shows one course's detail screen. onCreate reads the subject id from the intent, binds the
 * views, sets up the chapter list, the video player, two web views and the tab listeners, and then
 * requests the course detail. The detail response fills the lesson and chapter lists, plays the
 * first chapter and fills the intro, courseware and exam button. All four requests go through
 * doHttpRequest with a request code from 1 to 4, and onSucceed and onFailed branch on that code.
 * mGroupPosition and mChildPosition track the chapter loaded in the player; a list click and the
 * UserAction auto-advance both write them. onStart and onStop record times that onDestroy posts as
 * study time.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeDetailVideoAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CollegeDetailBean;
import com.melvolio.o2o.mvp.model.entity.CollegeDetailVideoBean;
import com.melvolio.o2o.mvp.model.entity.CollegeDetailVideoSubclassBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情页面
 */
public class CollegeDetailActivity extends BaseActivity implements JavaScriptObject.JavaScriptCallAndroidListener {

    /**
     * 标题栏视图
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_action)
    ImageView iv_action;
    /**
     * 预览视频
     */
    @BindView(R.id.vp_colleges)
    JZVideoPlayerStandard vp_colleges;
    /**
     * 切换tab视图（课程）【视频、试卷、简介、评分】
     */
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.v_video)
    View v_video;
    @BindView(R.id.tv_paper)
    TextView tv_paper;
    @BindView(R.id.v_paper)
    View v_paper;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.v_intro)
    View v_intro;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.v_score)
    View v_score;
    /**
     * 视频列表
     */
    @BindView(R.id.el_video)
    ExpandableListView el_video;
    /**
     * 课程（课件、文档）
     */
    @BindView(R.id.rl_paper)
    RelativeLayout rl_paper;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.wv_paper)
    WebView wv_paper;
    /**
     * 系列课程简介
     */
    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * 评分
     */
    @BindView(R.id.wv_score)
    WebView wv_score;
    /**
     * 参加考试
     */
    @BindView(R.id.tv_exams)
    TextView tv_exams;

    /**
     * Created on the first share and reused for every later share.
     */
    SharePopWindow mSharePopWindow;

    /**
     * 视频列表adapter
     */
    private CollegeDetailVideoAdapter mVideoAdapter;

    private Context mContext;

    /**
     * Group and child index of the chapter loaded in the player. A list click or the auto-advance
     * in UserAction sets them, and UserAction reads them when playback completes.
     */
    private int mGroupPosition;
    private int mChildPosition;

    /**
     * Lessons, parallel to mChildList: mChildList.get(i) holds the chapters of mGroupList.get(i).
     * Both lists are filled only by parseCollegeDetailResult.
     */
    private List<CollegeDetailVideoBean> mGroupList;
    private List<List<CollegeDetailVideoSubclassBean>> mChildList;

    /**
     * Stays null until the detail request succeeds. doShare checks for that, and the exam button
     * only becomes visible once it is set.
     */
    private CollegeDetailBean mDetailBean;
    /**
     * Taken from the "subjectId" intent extra, or -1 when the extra is absent. It is sent with the
     * detail, learn-record and study-time requests.
     */
    private int mSubjectId;

    /**
     * Millisecond timestamps written by onStart and onStop. Each visit to those callbacks
     * overwrites them, so onDestroy reports only the latest start/stop pair.
     */
    private long mStartTime, mStopsTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_detail);
        // The order matters: initView binds the fields, initData uses the bound views and sets
        // mSubjectId, and the detail request needs that id.
        initView();
        initData();
        initListener();
        // The response returns to onSucceed with what == 1.
        getCollegeDetailRequest(mSubjectId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartTime = TimeUtils.getNowTimeMills();
    }

    /**
     * 初始化视频列表数据
     */
    private void initVideoData() {
        mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
        // The adapter is given these same list objects, and parseCollegeDetailResult appends into
        // them rather than assigning new lists.
        mVideoAdapter = new CollegeDetailVideoAdapter(mContext, mGroupList, mChildList);
        el_video.setAdapter(mVideoAdapter);

        vp_colleges.backButton.setVisibility(View.INVISIBLE);
        vp_colleges.batteryLevel.setVisibility(View.INVISIBLE);
        vp_colleges.thumbImageView.setImageResource(R.mipmap.college_detail_bg);
        // Registers UserAction as the player's static action listener; onDestroy clears it by
        // setting null.
        JZVideoPlayerStandard.setJzUserAction(new UserAction());
    }

    /**
     * 初始化课程试卷（评分）视图
     */
    private void initWebViewData(final WebView webView) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content is only configurable on API 21 and later, hence the version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {
                // Every navigation is handed to TosUtils.openLink, and returning true stops the
                // WebView from loading the URL itself.
                TosUtils.openLink(webView, url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // Exposes a JavaScriptObject to page scripts under the name "tosO2O", with this activity
        // as its listener (see callAndroid).
        webView.addJavascriptInterface(new JavaScriptObject(mContext, this), "tosO2O");
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        // Share gets its own listener; the other clickable views are routed through onClick.
        iv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doShare();
            }
        });
        tv_video.setOnClickListener(this);
        tv_paper.setOnClickListener(this);
        tv_intro.setOnClickListener(this);
        tv_score.setOnClickListener(this);
        tv_exams.setOnClickListener(this);

        el_video.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // Ignores clicks until the detail response has filled both lists.
                if (mGroupList != null && mGroupList.size() > 0 && mChildList != null && mChildList.size() > 0) {
                    mGroupPosition = groupPosition;
                    mChildPosition = childPosition;

                    // Loads the tapped chapter's video with an empty title and records its
                    // position, so auto-advance continues from this chapter.
                    vp_colleges.setUp(mChildList.get(groupPosition).get(childPosition).getVideo(),
                            JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                    vp_colleges.startVideo();
                    mVideoAdapter.setItemSelected(groupPosition, childPosition);
                }
                // Returning false leaves the list's default click handling in place.
                return false;
            }
        });
    }

    private void initData() {
        if (this.getIntent() != null) {
            mSubjectId = this.getIntent().getIntExtra("subjectId", -1);
        }
        initVideoData();

        initWebViewData(wv_paper);
        initWebViewData(wv_score);
        // The score page URL carries the user id, token and subject id and loads at once. The
        // paper view waits until the detail supplies a courseware URL.
        String url = "https://app.example/tos-server/app_inside_evaluate.html?userId="
                + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() + "&subjectId=" + mSubjectId;
        wv_score.loadUrl(url);
    }

    private void initView() {
        this.mContext = this;
        ButterKnife.bind(this);

        setStatusBarImmerse();
    }

    /**
     * 分享课程
     */
    private void doShare() {
        // 详情尚未加载
        if (mDetailBean == null) {
            return;
        }
        if (mSharePopWindow == null) {
            mSharePopWindow = SharePopWindow.newInstance(this);
        }
        // 设置分享模块
        mSharePopWindow.setShareTitle(mDetailBean.getSubjectName());
        mSharePopWindow.setSharePic(mDetailBean.getImage());
        mSharePopWindow.setShareContent(mDetailBean.getIntroduction());
        // The share link is built from the detail's id, not from mSubjectId.
        String shareUrl = "https://app.example/tos-server/skillClassDetail.html?detailId=" + mDetailBean.getId();
        mSharePopWindow.setShareUrl(shareUrl);
        mSharePopWindow.showAtBottom(getWindow().getDecorView());
    }

    /**
     * 切换课程展示视图（视频、试卷、简介、评分）
     */
    private void resetView(TextView titleTv, View views, View view) {
        tv_video.setTextColor(getResources().getColor(R.color.color_666666));
        tv_paper.setTextColor(getResources().getColor(R.color.color_666666));
        tv_intro.setTextColor(getResources().getColor(R.color.color_666666));
        tv_score.setTextColor(getResources().getColor(R.color.color_666666));

        v_video.setVisibility(View.GONE);
        v_paper.setVisibility(View.GONE);
        v_intro.setVisibility(View.GONE);
        v_score.setVisibility(View.GONE);

        el_video.setVisibility(View.GONE);
        rl_paper.setVisibility(View.GONE);
        ll_intro.setVisibility(View.GONE);
        wv_score.setVisibility(View.GONE);

        titleTv.setTextColor(getResources().getColor(R.color.color_1A1A1A));
        views.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 请求课程详情
     */
    private void getCollegeDetailRequest(int subjectId) {
        BaseRequest baseRequest = new BaseRequest(TosUrls.getInstance().getCollegeDetailUrl(), RequestMethod.GET, BaseEntity.class);
        // 参数
        baseRequest.add("subjectId", subjectId);
        // Request code 1.
        doHttpRequest(1, baseRequest, false, false);
    }

    /**
     * 解析课程详情
     */
    private void parseCollegeDetailResult(BaseEntity entity) {
        // Serializes entity.data and parses it back so its fields can be read as a JSONObject,
        // whatever type data holds.
        JSONObject detail = JSON.parseObject(JSON.toJSONString(entity.data));
        JSONArray lessonArray = detail.getJSONArray("lessonVoList");
        List<CollegeDetailVideoBean> groupList = JSON.parseArray(JSON.toJSONString(lessonArray), CollegeDetailVideoBean.class);
        mGroupList.addAll(groupList);
        // The chapterList of lesson i becomes mChildList.get(i), keeping both lists index-aligned.
        for (int i = 0; i < lessonArray.size(); i++) {
            JSONArray childArray = lessonArray.getJSONObject(i).getJSONArray("chapterList");
            List<CollegeDetailVideoSubclassBean> childList = JSON.parseArray(JSON.toJSONString(childArray), CollegeDetailVideoSubclassBean.class);
            mChildList.add(childList);
        }
        // Collapses and then expands every group, so each lesson is shown open.
        for (int i = 0; i < lessonArray.size(); i++) {
            el_video.collapseGroup(i);
            el_video.expandGroup(i);
        }

        // Auto-plays chapter (0, 0) only when the first lesson has at least one chapter.
        if (mGroupList != null && mGroupList.size() > 0 && mChildList != null && mChildList.size() > 0
                && mChildList.get(0) != null && !mChildList.get(0).isEmpty()) {
            vp_colleges.setUp(mChildList.get(0).get(0).getVideo(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            vp_colleges.startVideo();
            mVideoAdapter.setItemSelected(0, 0);
        }

        // The same data is parsed a second time, into a bean for the header, share and exam
        // fields.
        mDetailBean = JSON.parseObject(JSON.toJSONString(entity.data), CollegeDetailBean.class);
        if (mDetailBean != null) {
            tv_title.setText(mDetailBean.getSubjectName());
            tv_number.setText("学习人数 " + mDetailBean.getStudyNumber());
            tv_star.setText("综合评分 " + mDetailBean.getSubjectScore());
            tv_content.setText(mDetailBean.getIntroduction());
            // A non-empty courseware URL is loaded into wv_paper; a null or empty one shows the
            // rl_empty placeholder instead.
            if (mDetailBean.getCourseware() != null && mDetailBean.getCourseware().length() > 0) {
                rl_empty.setVisibility(View.GONE);
                wv_paper.setVisibility(View.VISIBLE);
                wv_paper.loadUrl(mDetailBean.getCourseware());
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                wv_paper.setVisibility(View.GONE);
            }

            // The exam button appears only when examId is non-zero and qualified equals 0.
            if (mDetailBean.getExamId() != 0 && mDetailBean.getQualified() == 0) {
                tv_exams.setVisibility(View.VISIBLE);
            } else {
                tv_exams.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取考试时间
     *
     * @param examId
     */
    private void getExamTimeRequest(int examId) {
        BaseRequest baseRequest = new BaseRequest(TosUrls.getInstance().getExamTimeUrl(), RequestMethod.GET, BaseEntity.class);
        // 参数
        baseRequest.add("examId", examId);
        // Request code 2; on success parseExamTimeResult runs.
        doHttpRequest(2, baseRequest, false, false);
    }

    /**
     * 判断是否需要认证
     */
    private void parseExamTimeResult() {
        // Only when userType is 2 and serverStatus is 1 does it open the question page for this
        // exam and close this screen. In every other case it shows a toast asking the user to
        // complete certification first.
        if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
            String url = "https://app.example/tos-server/app_question.html?userId=" + TosUserInfo.getInstance().getId() + "&token=" +
                    TosUserInfo.getInstance().getToken() + "&examId=" + mDetailBean.getExamId();
            Navigation.goWebViewPageWithID(mContext, url, false, 4, mDetailBean.getSubjectName());
            finish();
        } else {
            ToastUtils.showShortToast("请先前往我的页面进行资质认证");
        }
    }

    /**
     * 用户在线学习时间
     *
     * @param subjectId
     * @param startTime
     * @param stopsTime
     */
    private void postCollegeTimeRequest(int subjectId, long startTime, long stopsTime) {
        // Request code 3, sent from onDestroy with the stamps from onStart and onStop.
        BaseRequest baseRequest = new BaseRequest(TosUrls.getInstance().postCollegeTimeUrl(), RequestMethod.POST, BaseEntity.class);
        // 参数
        baseRequest.add("subjectId", subjectId);
        baseRequest.add("beginTime", startTime);
        baseRequest.add("endTime", stopsTime);
        doHttpRequest(3, baseRequest, false, false);
    }

    /**
     * 用户学习完成的章节
     *
     * @param subjectId
     * @param lessonId
     * @param chapterId
     */
    private void getLearnRecordRequest(int subjectId, int lessonId, int chapterId, SparseIntArray sparseIntArray) {
        BaseRequest baseRequest = new BaseRequest(TosUrls.getInstance().getLearnRecordUrl(), RequestMethod.GET, BaseEntity.class);
        // 参数
        baseRequest.add("subjectId", subjectId);
        baseRequest.add("lessonId", lessonId);
        baseRequest.add("chapterId", chapterId);
        // The tag holds the finished chapter's group (key 0) and child (key 1). It returns through
        // response.getTag() in onSucceed, so the right item is marked even after playback has
        // moved on.
        baseRequest.setTag(sparseIntArray);
        doHttpRequest(4, baseRequest, false, false);
    }

    /**
     * 解析课程学习状态
     */
    private void parseLearnRecordResult(SparseIntArray sparseIntArray) {
        // Marks the tagged group and child as learned in the adapter.
        mVideoAdapter.setItemLearned(sparseIntArray.get(0), sparseIntArray.get(1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_video:
                resetView(tv_video, v_video, el_video);
                break;
            case R.id.tv_paper:
                resetView(tv_paper, v_paper, rl_paper);
                break;
            case R.id.tv_score:
                resetView(tv_score, v_score, wv_score);
                break;
            case R.id.tv_intro:
                resetView(tv_intro, v_intro, ll_intro);
                break;
            case R.id.tv_exams:
                // mDetailBean is set here, because tv_exams only becomes visible after the detail
                // has been parsed.
                getExamTimeRequest(mDetailBean.getExamId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        // A status of "200" counts as success; any other status shows the server's message as a
        // toast.
        if (what == 1) {
            if ("200".equals(entity.status)) {
                parseCollegeDetailResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 2) {
            if ("200".equals(entity.status)) {
                parseExamTimeResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 3) {
            if ("200".equals(entity.status)) {
                parseCollegeTimeResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 4) {
            if ("200".equals(entity.status)) {
                parseLearnRecordResult((SparseIntArray) response.getTag());
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    private void parseCollegeTimeResult() {

    }

    @Override
    public void onFailed(int what, Response response) {
        // All four request codes are logged the same way, with the response's exception.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    public void onBackPressed() {
        // Lets the player take the back press first; the activity closes only when the player did
        // not handle it.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the screen pauses, so playback stops in the background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopsTime = TimeUtils.getNowTimeMills();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the static listener and destroys both web views, then posts the study time
        // before super.onDestroy.
        JZVideoPlayerStandard.setJzUserAction(null);
        wv_paper.destroy();
        wv_score.destroy();
        postCollegeTimeRequest(mSubjectId, mStartTime, mStopsTime);
        super.onDestroy();
    }

    /**
     * 播放学习状态监听
     */
    private class UserAction implements JZUserAction {
        @Override
        public void onEvent(final int type, Object url, int screen, Object... objects) {
            switch (type) {
                case JZUserAction.ON_AUTO_COMPLETE: // 自动播放完成
                    // A learned value of 0 means the chapter has not been recorded yet, so a
                    // learn-record request is sent with its lesson and chapter ids.
                    if (mChildList.get(mGroupPosition).get(mChildPosition).getLearned() == 0) {
                        SparseIntArray sparseIntArray = new SparseIntArray();
                        sparseIntArray.put(0, mGroupPosition);
                        sparseIntArray.put(1, mChildPosition);
                        getLearnRecordRequest(mSubjectId, mGroupList.get(mGroupPosition).getLessonId(), mChildList.get(mGroupPosition)
                                .get(mChildPosition).getChapterId(), sparseIntArray);
                    }
                    // Moves to the next chapter in the same lesson, or else to the next lesson
                    // that has chapters, wrapping around. For example, with 3 lessons where lesson
                    // 2 is empty, finishing the last chapter of lesson 1 skips lesson 2 and lands
                    // on (0, 0).
                    if (mChildPosition < mChildList.get(mGroupPosition).size() - 1) {
                        mChildPosition += 1;
                    } else {
                        do {
                            mGroupPosition = (mGroupPosition + 1) % mGroupList.size();
                        } while (mChildList.get(mGroupPosition) == null || mChildList.get(mGroupPosition).isEmpty());
                        mChildPosition = 0;
                    }
                    if (mGroupPosition >= mGroupList.size()) {
                        mGroupPosition = 0;
                    }

                    // Posted to the player view, so the next setUp runs after this completion
                    // callback returns rather than inside it.
                    vp_colleges.post(new Runnable() {
                        @Override
                        public void run() {
                            vp_colleges.setUp(mChildList.get(mGroupPosition).get(mChildPosition).getVideo(),
                                    JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                            vp_colleges.startVideo();
                            mVideoAdapter.setItemSelected(mGroupPosition, mChildPosition);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public boolean callAndroid(String result) {
        return true;
    }
}
