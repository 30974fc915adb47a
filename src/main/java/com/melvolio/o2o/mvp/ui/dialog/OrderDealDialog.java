/*
 * Shows an agreement page in a WebView inside a dialog and records on the server that the user
 * accepted it. Each show() greys out and disables the agree button and starts a countdown; when
 * the countdown finishes, the button is enabled again and the two text views around the timer are
 * hidden. A click on the button posts a request through the shared CallServer queue. On a "200"
 * status, onSucceed marks the agreement as read in the TosUserInfo singleton, calls the
 * OnDataChangeListener and closes the dialog. parseAgreeDealResult calls the listener without a
 * null check, so setOnDataChangeListener must be called before a successful response arrives.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TimeCountUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * The dialog is its own HttpListener, so each response comes back to onSucceed or onFailed with
 * the request id that was passed to doHttpRequest.
 */
public class OrderDealDialog extends Dialog implements HttpListener<BaseEntity> {
    // 请求标识：确认协议
    private static final int SIGN_AGREE_DEAL = 1;

    @BindView(R.id.wv_deal)
    WebView wv_deal;
    @BindView(R.id.ll_agree)
    LinearLayout ll_agree;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    /**
     * The constructor's Context, used both to inflate the layout and to queue requests.
     */
    private Context mContext;
    private OnDataChangeListener mOnDataChangeListener;
    /**
     * Holds the countdown started by the latest show(); dismiss() cancels it and sets it to null.
     */
    private TimeCountUtils mCountUtils;

    public OrderDealDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it binds the view fields that initData and initListener
        // use.
        initView();
        initData();
        initListener();
    }

    @Override
    public void show() {
        // super.show() runs first because on the first showing it triggers onCreate, which binds
        // ll_agree and the tv_time fields; touching them before that would reach null fields.
        super.show();
        // 限制按钮被点击
        ll_agree.setClickable(false);
        // The grey background marks the locked state; onFinish switches it to orange when it
        // unlocks the button.
        ll_agree.setBackgroundResource(R.drawable.shape_common_gray_bg);

        tv_time_1.setVisibility(View.VISIBLE);
        tv_time_3.setVisibility(View.VISIBLE);

        // A new timer is built on every show, so each showing restarts the wait from its full
        // length; tv_time_2 is handed to the timer, and tv_time_1 and tv_time_3 are shown around
        // it until it finishes.
        mCountUtils = new TimeCountUtils(15000L, 1000L,
                "", "", tv_time_2) {
            @Override
            public void onFinish() {
                super.onFinish();
                // 解除限制
                ll_agree.setClickable(true);
                ll_agree.setBackgroundResource(R.drawable.shape_common_orange_bg);

                tv_time_1.setVisibility(View.INVISIBLE);
                tv_time_3.setVisibility(View.INVISIBLE);
            }
        };
        mCountUtils.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers a dismiss with no running timer, such as a dismiss before any show
        // or a second dismiss.
        if (mCountUtils != null) {
            mCountUtils.cancel();
            mCountUtils = null;
        }
    }

    private void initListener() {
        // 确认
        ll_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postAgreeDealRequest();
            }
        });
    }

    private void initData() {
        // Runs only once, from onCreate, so later showings reuse the page that is already loaded.
        wv_deal.loadUrl("https://interface.platform.example/tos-server/app_project_agreement.html");
    }

    private void initView() {
        // The layout is inflated without a parent and bound by ButterKnife before setContentView
        // attaches it to the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_deal, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    // 确认协议
    private void postAgreeDealRequest() {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().postAgreeDealUrl(), RequestMethod.POST, BaseEntity.class);
        // Sent with canCancel and isLoading both false.
        doHttpRequest(SIGN_AGREE_DEAL, mRequest, false, false);
    }

    // 确认协议结果解析（已读状态改为1）
    private void parseAgreeDealResult() {
        // The read status is stored first, so the listener already sees the value 1 when it runs;
        // the dialog closes last.
        TosUserInfo.getInstance().setProjectOrderAgreementReadStatus(1);
        mOnDataChangeListener.onDataChange();
        dismiss();
    }

    // 网络请求
    private void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        // When offline, only a toast appears and no callback fires, so the enabled button can
        // simply be tapped again.
        if (NetworkUtils.isConnected()) {
            CallServer.getRequestInstance().addRequest(mContext, what, request, this, canCancel, isLoading, false);
        } else {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        }
    }

    // 网络请求成功回调
    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        // Responses for other ids are ignored; the status is compared as the string "200", and any
        // other status, including null, shows the server's message.
        if (what == SIGN_AGREE_DEAL) {
            // 确认协议
            if ("200".equals(baseEntity.status)) {
                // 解析确认协议结果
                parseAgreeDealResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    // 网络请求失败回调
    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // A failure is only logged; the dialog stays open with no message to the user.
        if (what == SIGN_AGREE_DEAL) {
            // 确认协议
            Logger.e(response.getException(), "onFailed");
        }
    }

    // 设置回调
    public interface OnDataChangeListener {
        /**
         * Called after the agreement has been marked as read and before the dialog closes.
         */
        void onDataChange();
    }

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.mOnDataChangeListener = onDataChangeListener;
    }
}
