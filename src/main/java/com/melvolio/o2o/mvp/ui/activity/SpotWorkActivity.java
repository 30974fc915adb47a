/*
 * Shows the on-site work steps of one order, chosen by the intent extras orderId and confirmType.
 * Each onResume sends three requests (the step list, a progress tip and a vain-trip check status),
 * and their responses come back through onSucceed, keyed by request codes 1 to 5, to the matching
 * parse method. The step list fills a horizontal title strip; getWorkIndex picks the current step
 * and setWorkBeans renders one step's name, media or text, reject reason, upload button and
 * guidance web page. The status kept in mCheckStatus gates both the vain-trip entry and the upload
 * button.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.OrderMediaAdapter;
import com.melvolio.o2o.adapter.SpotWorkAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.CenterLayoutManager;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 现场作业流程
 */
public class SpotWorkActivity extends BaseActivity implements JavaScriptObject.JavaScriptCallAndroidListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.iv_call)
    ImageView iv_call;
    @BindView(R.id.ll_vain)
    LinearLayout ll_vain;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.vi_line)
    View vi_line;

    @BindView(R.id.tv_marks)
    TextView tv_marks;
    @BindView(R.id.tv_solve)
    TextView tv_solve;
    @BindView(R.id.tv_words)
    TextView tv_words;
    @BindView(R.id.rv_media)
    RecyclerView rv_media;

    @BindView(R.id.tv_cause)
    TextView tv_cause;
    @BindView(R.id.tv_click)
    TextView tv_click;

    @BindView(R.id.ll_guide)
    LinearLayout ll_guide;
    @BindView(R.id.wv_guide)
    WebView wv_guide;
    @BindView(R.id.rv_title)
    RecyclerView rv_title;

    /**
     * Steps of the order; the title adapter holds this same list, so parseOrderConfirmResult
     * refills it in place and then notifies the adapter.
     */
    private List<OrderConfirmBean> mWorkList;
    private SpotWorkAdapter mWorkAdapter;
    private CenterLayoutManager mWorkManager;
    private TosGridSpacingItemDecoration mItemDecoration;
    private Context mContext;
    /**
     * Index of the current step, the only one whose upload button is made clickable; recomputed
     * after every step list response.
     */
    private int mWorkIndex;
    private int mOrderId;
    private int mConfirmType;
    /**
     * Vain-trip check status set by parseVainTripCheckResult; it starts at -2, which is neither 0
     * nor 1, so uploads and the vain-trip page stay reachable until a response says otherwise.
     */
    private int mCheckStatus = -2;

    private TosPopupDialog mCallDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_work);
        initView();
        initData();
        initListener();
    }

    /**
     * The three requests run on every resume, not only on create, so coming back from the upload
     * or vain-trip page reloads the steps, the tip and the status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取现场作业流程
        getOrderConfirmRequest(mOrderId, mConfirmType);
        //作业进度
        getOrderProcessRequest(mOrderId, mConfirmType);
        //空跑标识
        postVainTripCheckRequest(mOrderId);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        iv_left.setOnClickListener(this);
        iv_chat.setOnClickListener(this);
        iv_call.setOnClickListener(this);
        ll_vain.setOnClickListener(this);

        mWorkAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mWorkAdapter.onItemClick: " + i);
                // Shows the tapped step and centers it in the strip; only the button of step
                // mWorkIndex stays clickable, so viewing another step does not allow an upload
                // there.
                setWorkBeans(i, mWorkList);
                mWorkManager.smoothScrollToPosition(rv_title, new RecyclerView.State(), i);
            }
        });
    }

    /**
     * 初始化
     */
    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
            mConfirmType = getIntent().getIntExtra("confirmType", 0);
        }
        // Picks the title from confirmType: 1 to 3 share one title, 4 and 5 each have their own,
        // and any other value keeps the layout's text.
        if (mConfirmType == 1 || mConfirmType == 2 || mConfirmType == 3) {
            tv_text.setText("现场作业");
        } else if (mConfirmType == 4) {
            tv_text.setText("现场签到");
        } else if (mConfirmType == 5) {
            tv_text.setText("上传验收单");
        }

        mWorkList = new ArrayList<>();
        mWorkAdapter = new SpotWorkAdapter(R.layout.item_spot_work, mWorkList);
        // mContext is already set here because onCreate calls initView before initData.
        mWorkManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_title.setAdapter(mWorkAdapter);
        rv_title.setLayoutManager(mWorkManager);

        // A 3-column spacing decoration with 5 dp gaps, built once and reused for every media grid
        // in setWorkBeans.
        mItemDecoration = new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(5), SizeUtils.dp2px(5), 0, 0);
    }

    private void initView() {
        mContext = this;
        // Binding has to happen before any view field is used, including wv_guide just below and
        // the views used in initData.
        ButterKnife.bind(this);
        initWebView(wv_guide);
        setStatusBarImmerse(findViewById(R.id.ll_title));

        //客服拨打弹窗
        mCallDialog = TosPopupDialog.newInstance(mContext);
    }

    /**
     * 获取 (当前步骤)
     * 第一步，没有上传过数据的
     * 第二步，已上传过数据但被驳回的
     *
     * @param mWorkList
     */
    private void getWorkIndex(List<OrderConfirmBean> mWorkList) {
        // Picks the first step with no upload at all, or the first step whose upload was rejected
        // (checkStatus 2), whichever comes first; if every step has content that is not rejected,
        // the index stays 0. Example: uploaded with status 1, uploaded with status 2, then null
        // contents gives index 1, since the reject comes before the empty step.
        mWorkIndex = 0;
        for (int i = 0; i < mWorkList.size(); i++) {
            if (mWorkList.get(i).getUploadContents() == null) {
                mWorkIndex = i;
                break;
            } else {
                //被驳回
                if (mWorkList.get(i).getUploadContents() != null && mWorkList.get(i).getUploadContents().length() > 0 && mWorkList.get(i).getCheckStatus() == 2) {
                    mWorkIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * 展示页面
     *
     * @param i
     * @param mWorkList
     */
    private void setWorkBeans(int i, List<OrderConfirmBean> mWorkList) {
        // Renders step i; the item type first picks the media grid (1) or the text view (2), and
        // later blocks hide that view again when the step has no upload content.
        OrderConfirmBean workBean = mWorkList.get(i);
        if (workBean.getItemType() == 1) {
            tv_words.setVisibility(View.GONE);
            rv_media.setVisibility(View.VISIBLE);
        } else if (workBean.getItemType() == 2) {
            tv_words.setVisibility(View.VISIBLE);
            rv_media.setVisibility(View.GONE);
        }

        // A remark, when present, is appended in parentheses after the field name, so name "Photo"
        // with remark "front" shows "Photo(front)".
        if (workBean.getFieldRemark() != null && workBean.getFieldRemark().length() > 0) {
            tv_marks.setVisibility(View.VISIBLE);
            tv_marks.setText(workBean.getFieldName() + "(" + workBean.getFieldRemark() + ")");
        } else {
            tv_marks.setVisibility(View.VISIBLE);
            tv_marks.setText(workBean.getFieldName());
        }
        if (workBean.getCommonProblem() != null && workBean.getCommonProblem().length() > 0) {
            tv_solve.setVisibility(View.VISIBLE);
            tv_solve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigation.goWebViewPageWithID(mContext, workBean.getCommonProblem(), false, 4, "疑难解答");
                }
            });
        } else {
            tv_solve.setVisibility(View.GONE);
        }

        if (workBean.getItemType() == 1) {
            if (workBean.getUploadContents() != null && workBean.getUploadContents().length() > 0) {
                rv_media.setVisibility(View.VISIBLE);
                // Upload contents are a comma-separated list, so "a.jpg,b.jpg" yields two grid
                // cells, and the same list is handed to the viewer on tap.
                List<String> mediaList = Arrays.asList(workBean.getUploadContents().split(","));
                OrderMediaAdapter mediaAdapter = new OrderMediaAdapter(R.layout.item_order_media, mediaList, workBean.getFieldType());
                rv_media.setAdapter(mediaAdapter);
                // Removing before adding keeps the shared decoration from being applied twice when
                // setWorkBeans runs again for another step.
                rv_media.removeItemDecoration(mItemDecoration);
                rv_media.addItemDecoration(mItemDecoration);
                rv_media.setLayoutManager(new GridLayoutManager(mContext, 3));

                mediaAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        // fieldType decides what a tap does: photos open the big-image viewer at
                        // the tapped index, videos play the single tapped URL, and other types do
                        // nothing.
                        if (workBean.getFieldType().equals("photo")) {
                            Navigation.goShowBigImage(mContext, i, mediaList);
                        } else if (workBean.getFieldType().equals("video")) {
                            Navigation.goVideoPlayerPage(mContext, mediaList.get(i));
                        }
                    }
                });
            } else {
                rv_media.setVisibility(View.GONE);
            }
        }
        if (workBean.getItemType() == 2) {
            if (workBean.getUploadContents() != null && workBean.getUploadContents().length() > 0) {
                tv_words.setVisibility(View.VISIBLE);
                tv_words.setText(workBean.getUploadContents());
            } else {
                tv_words.setVisibility(View.GONE);
            }
        }

        //原因展示
        if (workBean.getCheckStatus() == 2) {
            tv_cause.setVisibility(View.VISIBLE);
            tv_cause.setText("系统审核需重新上传\n原因：" + workBean.getRejectReason());
        } else {
            tv_cause.setVisibility(View.GONE);
        }

        //上传展示
        if (workBean.getUploadContents() == null) {
            tv_click.setVisibility(View.VISIBLE);
            tv_click.setText("上传");
        } else {
            if (workBean.getCheckStatus() == 2) {
                tv_click.setVisibility(View.VISIBLE);
                tv_click.setText("重新上传");
            } else {
                tv_click.setVisibility(View.GONE);
            }
        }
        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous step gates this one: if it is still under review (checkStatus 1), a
                // toast is shown instead of opening the upload page; step 0 checks itself.
                OrderConfirmBean beanBefore = null;
                if (i == 0) {
                    beanBefore = mWorkList.get(0);
                } else {
                    beanBefore = mWorkList.get(i - 1);
                }

                // Status 0 or 1 means a vain-trip request is awaiting review, and that check takes
                // priority over the step checks.
                if (mCheckStatus == 0 || mCheckStatus == 1) {
                    ToastUtils.showShortToast("您已提交空跑申请，请等待审核");
                } else if (beanBefore != null && beanBefore.getCheckStatus() == 1) {
                    ToastUtils.showShortToast("您提交的信息平台正在审核中，请耐心等待");
                } else {
                    // The last argument is 1 when the current step is the last one and 0
                    // otherwise; it follows mWorkIndex, not the displayed step i.
                    if (mWorkIndex == mWorkList.size() - 1) {
                        Navigation.goOrderUploadPage(mContext, mOrderId, workBean, 1);
                    } else {
                        Navigation.goOrderUploadPage(mContext, mOrderId, workBean, 0);
                    }
                }
            }
        });

        //是否可点击
        if (i == mWorkIndex) {
            tv_click.setClickable(true);
            tv_click.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_orange_bg));
        } else {
            tv_click.setClickable(false);
            tv_click.setBackground(mContext.getResources().getDrawable(R.drawable.shape_common_gray_bg));
        }

        //指引
        if (workBean.getConstructionGuidance() != null && workBean.getConstructionGuidance().length() > 0) {
            ll_guide.setVisibility(View.VISIBLE);
            wv_guide.setVisibility(View.VISIBLE);
            wv_guide.loadUrl(workBean.getConstructionGuidance());
        } else {
            ll_guide.setVisibility(View.GONE);
            wv_guide.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化WebView
     *
     * @param webView
     */
    private void initWebView(final WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Mixed-content mode exists from API 21; compatibility mode lets an HTTPS page load some
        // insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置不使用缓存，只从网络上获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TosUtils.openLink(webView, url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Exposes a JavaScriptObject to pages as tosO2O, with this activity as its listener.
        webView.addJavascriptInterface(new JavaScriptObject(mContext, this), "tosO2O");
    }

    @Override
    public void onClick(View v) {
        // Handles the four header views registered in initListener; chat and call only send
        // requests and act later in their parse methods.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_chat:
                getGroupChatIdRequest(mOrderId);
                break;
            case R.id.iv_call:
                getContactServiceRequest(mOrderId);
                break;
            case R.id.ll_vain:
                // Same 0/1 check as the upload button: while a vain-trip request awaits review,
                // only a toast is shown.
                if (mCheckStatus == 0 || mCheckStatus == 1) {
                    ToastUtils.showShortToast("您已提交空跑申请，请等待审核");
                } else {
                    Navigation.goVainTripPage(mContext, mOrderId);
                }
                break;
        }
    }

    /**
     * 获取现场确认流程
     *
     * @param orderId
     */
    private void getOrderConfirmRequest(int orderId, int customProcessType) {
        //请求url
        String url = TosUrls.getInstance().getOrderConfirmUrl();
        //请求对象
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.GET, BaseEntity.class);
        //请求参数
        request.add("orderId", orderId);
        // The intent's confirmType is sent as customProcessType; request code 1 routes the
        // response to parseOrderConfirmResult through onSucceed.
        request.add("customProcessType", customProcessType);
        //请求发送
        doHttpRequest(1, request, false, false);
    }

    private void parseOrderConfirmResult(BaseEntity result) {
        // result.data is serialized back to JSON and parsed as a list of OrderConfirmBean; if that
        // yields null, the list stays empty after the clear.
        List<OrderConfirmBean> confirmBeans = JSON.parseArray(JSON.toJSONString(result.data), OrderConfirmBean.class);
        mWorkList.clear();
        if (confirmBeans != null) {
            mWorkList.addAll(confirmBeans);
        }
        mWorkAdapter.notifyDataSetChanged();
        // With no steps, getWorkIndex and setWorkBeans are skipped, since setWorkBeans reads an
        // element of the list.
        if (mWorkList.size() > 0) {
            getWorkIndex(mWorkList);
            setWorkBeans(mWorkIndex, mWorkList);
            mWorkManager.scrollToPositionWithOffset(mWorkIndex, 0);
        }
        Log.d("Logger", "parseOrderConfirmResult.mWorkList: " + mWorkList.size());
    }

    /**
     * 获取作业进度
     *
     * @param orderId
     */
    private void getOrderProcessRequest(int orderId, int customProcessType) {
        //请求url
        String url = TosUrls.getInstance().getOrderProcessUrl();
        //请求对象
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.GET, BaseEntity.class);
        //请求参数
        request.add("orderId", orderId);
        request.add("customProcessType", customProcessType);
        //请求发送
        doHttpRequest(2, request, false, false);
    }

    private void parseOrderProcessResult(BaseEntity result) {
        // A non-null object with a non-empty tip shows the tip; a null object hides tv_check; an
        // object without a tip leaves its visibility unchanged.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(result.data));
        if (jsonObject != null) {
            String tip = jsonObject.getString("tip");
            if (tip != null && tip.length() > 0) {
                tv_check.setVisibility(View.VISIBLE);
                tv_check.setText(tip);
            }
        } else {
            tv_check.setVisibility(View.GONE);
        }
    }

    /**
     * 获取群组ID
     *
     * @param orderId
     */
    private void getGroupChatIdRequest(int orderId) {
        //请求url
        String url = TosUrls.getInstance().getGroupChatIdUrl();
        //请求对象
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.GET, BaseEntity.class);
        //请求参数
        request.add("orderId", orderId);
        //请求发送
        doHttpRequest(3, request, false, false);
    }

    private void parseGroupChatIdResult(BaseEntity result) {
        // Any non-null data is taken as the group id and opens the group chat; null shows a toast
        // instead.
        if (result.data != null) {
            String dataString = result.data.toString();
            Navigation.goGroupChatPage(mContext, 2, dataString, true);
        } else {
            ToastUtils.showShortToast("暂无群组");
        }
    }

    /**
     * 获取客服电话
     *
     * @param orderId
     */
    private void getContactServiceRequest(int orderId) {
        //请求url
        String url = TosUrls.getInstance().getContactServiceUrl();
        //请求对象
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.GET, BaseEntity.class);
        //请求参数
        request.add("orderId", orderId);
        //请求发送
        doHttpRequest(4, request, false, false);
    }

    private void parseContactServiceResult(BaseEntity result) {
        if (result.data != null) {
            // The data string is used as the phone number, shown in the dialog and passed to the
            // dialer by the right button.
            final String phone = result.data.toString();
            mCallDialog.setTitle("联系客服").setMsg(phone).setRightButton("拨打", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigation.goSystemPhonePage(mContext, phone);
                }
            }).setLeftButton("取消", null).showAtCenter(getWindow().getDecorView());
        } else {
            ToastUtils.showShortToast("暂无客服");
        }
    }

    /**
     * 获取空跑标记
     *
     * @param orderId
     */
    private void postVainTripCheckRequest(int orderId) {
        //请求url
        String url = TosUrls.getInstance().postVainTripCheckUrl();
        //请求对象
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.POST, BaseEntity.class);
        //请求参数
        request.add("orderId", orderId);
        //请求发送
        doHttpRequest(5, request, false, false);
    }

    private void parseVainTripCheckResult(BaseEntity result) {
        if (result.data != null && result.data.toString().length() > 0) {
            // data is parsed as an integer status; the vain-trip entry and its divider show only
            // when confirmType is not 4 and the status is -1 or 2. For example, status 0 hides
            // them and also blocks uploads through the 0/1 checks. A null or empty data leaves
            // both the status and the views unchanged.
            mCheckStatus = Integer.parseInt(result.data.toString());
            if (mConfirmType != 4 && (mCheckStatus == -1 || mCheckStatus == 2)) {
                ll_vain.setVisibility(View.VISIBLE);
                vi_line.setVisibility(View.VISIBLE);
            } else {
                ll_vain.setVisibility(View.GONE);
                vi_line.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity result) {
        if (what == 1) {
            // A "200" status sends codes 1 to 4 to their parse methods and otherwise shows the
            // server message; code 5 ignores other statuses silently, so mCheckStatus keeps its
            // previous value.
            if ("200".equals(result.status)) {
                parseOrderConfirmResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 2) {
            if ("200".equals(result.status)) {
                parseOrderProcessResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 3) {
            if ("200".equals(result.status)) {
                parseGroupChatIdResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 4) {
            if ("200".equals(result.status)) {
                parseContactServiceResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 5) {
            if ("200".equals(result.status)) {
                parseVainTripCheckResult(result);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Each failure is only logged; no view or field changes, so the screen keeps the last data
        // it showed.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 5) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    public boolean callAndroid(String methodName) {
        // Every call from the page bridge is answered with true and causes no action here.
        return true;
    }
}
