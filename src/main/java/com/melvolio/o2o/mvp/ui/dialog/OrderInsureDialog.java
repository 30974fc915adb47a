/*
 * Asks the user to accept the insurance terms for a service order, then runs two chained server
 * checks and starts location tracking for that order. A toggle text view sets isAgree. Confirm is
 * accepted only while isAgree is true, and it first asks whether the user's identity info is
 * complete. A status of 1 posts the insurance request for mOrderId, and a status of 1 in that
 * response calls goMapPage. goMapPage can also be reached directly through the cancel button; it
 * writes the order id into MainActivity's static field, starts its location utility and fires
 * OnInsureSuccessListener. setOrderId must be given a nonzero id first, because a zero id stops
 * both paths.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

public class OrderInsureDialog extends Dialog implements HttpListener<BaseEntity>, View.OnClickListener {
    // 请求标识
    private static final int QUERY_SERVER_INFO = 1;
    /**
     * The two ids tell the two chained requests apart in the shared onSucceed and onFailed
     * callbacks.
     */
    private static final int INSURE_ORDER = 2;

    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_insure)
    TextView tv_insure;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private Context mContext;
    /**
     * Reset to false on every dismiss, so consent must be given again each time the dialog opens.
     */
    private boolean isAgree;    // 是否同意保险

    /**
     * Zero means not set; while it is 0, both goMapPage and the insurance request do nothing.
     */
    private int mOrderId;    // 项目订单id

    private OnInsureSuccessListener mOnInsureSuccessListener;

    public OrderInsureDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_agree.setOnClickListener(this);
        tv_insure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_insure, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips isAgree and swaps the left icon to match: the yes icon when true, the no icon
            // when false.
            case R.id.tv_agree:
                // 同意保险条款
                if (isAgree) {
                    isAgree = false;
                    TosUtils.setCompoundDrawableLeft(mContext, tv_agree, R.mipmap.order_agreement_no);
                } else {
                    isAgree = true;
                    TosUtils.setCompoundDrawableLeft(mContext, tv_agree, R.mipmap.order_agreement_yes);
                }
                break;

            case R.id.tv_insure:
                // 保险条款
                Navigation.goWebViewPageWithID(mContext, "https://interface.platform.example/tos-server/safe_law.html",
                        false, 4, "示例平台保险条款");
                break;

            // Skips insurance and goes straight to goMapPage without any server call and without
            // checking isAgree.
            case R.id.tv_cancel:
                // 稍后处理
                goMapPage();
                break;

            case R.id.tv_confirm:
                // 确认保险
                if (isAgree) {
                    // Consent only unlocks the first request; the insurance post is sent later,
                    // from that request's response.
                    getQueryServerInfoRequest();
                } else {
                    ToastUtils.showShortToast("请确认保险条款");
                }
                break;

        }
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    // 跳转到地图页面
    public void goMapPage() {
        // With mOrderId at 0 nothing happens here, and the listener is not called either.
        if (mOrderId != 0) {
            // 开始定位服务，设置服务工单id
            MainActivity.mOrderId = mOrderId;
            // mLocationUtils is a static field and may be null; in that case only the order id is
            // stored and no location start is requested.
            if (MainActivity.mLocationUtils != null) {
                MainActivity.mLocationUtils.startBDLocation();
            }
            if (mOnInsureSuccessListener != null) {
                mOnInsureSuccessListener.onInsureSuccess();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Consent and its icon are reset together; tv_agree is null if the dialog is dismissed
        // before onCreate has bound its views.
        isAgree = false;
        if (tv_agree != null) {
            TosUtils.setCompoundDrawableLeft(mContext, tv_agree, R.mipmap.order_agreement_no);
        }
    }

    // 判断是否完善身份信息
    private void getQueryServerInfoRequest() {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().getQueryServerInfoUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(QUERY_SERVER_INFO, mRequest, false, false);
    }

    // 判断是否完善身份信息(status=1,已完善；status=0，未完善；)
    private void parseQueryServerInfoResult(BaseEntity result) {
        // data is turned into a string and parsed as an int: data 1 gives mStatus 1, and a
        // non-numeric value makes parseInt throw NumberFormatException. Values other than 0 and 1
        // end the chain with no message.
        int mStatus = Integer.parseInt(result.data.toString());
        if (mStatus == 0) {
            ToastUtils.showShortToast("请先完善身份信息");
            Navigation.goUploadCardPage(mContext);
        } else if (mStatus == 1) {
            if (mOrderId != 0) {
                // 服务工单保险
                postOrderInsureRequest(mOrderId);
            }
        }
    }

    // 服务工单保险
    private void postOrderInsureRequest(int orderId) {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().postOrderInsureUrl(), RequestMethod.POST, BaseEntity.class);
        // The order id is sent as a request parameter.
        mRequest.add("orderId", orderId);
        doHttpRequest(INSURE_ORDER, mRequest, false, false);
    }

    // 服务工单保险结果解析（0为未完善身份信息，1为成功）
    private void parseOrderInsureResult(BaseEntity result) {
        // Parsed the same way as the first check; here too a 0 sends the user to the identity
        // upload page instead of finishing.
        int mStatus = Integer.parseInt(result.data.toString());
        if (mStatus == 0) {
            ToastUtils.showShortToast("请先完善身份信息");
            Navigation.goUploadCardPage(mContext);
        } else if (mStatus == 1) {
            goMapPage();
        }
    }

    // 网络请求
    private void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        // When offline, a toast is shown and no callback fires, so the chain stops at this step.
        if (NetworkUtils.isConnected()) {
            CallServer.getRequestInstance().addRequest(mContext, what, request, this, canCancel, isLoading, false);
        } else {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        }
    }

    // 网络请求成功回调
    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        // For either request, a non-200 status shows the server's message and stops the chain.
        if (what == QUERY_SERVER_INFO) {
            // 判断是否完善身份信息
            if ("200".equals(baseEntity.status)) {
                // 解析判断是否完善身份信息结果
                parseQueryServerInfoResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == INSURE_ORDER) {
            // 服务工单保险结果
            if ("200".equals(baseEntity.status)) {
                // 解析服务工单保险结果
                parseOrderInsureResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    // 网络请求失败回调
    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Failures are only logged; the chain stops and the dialog stays open.
        if (what == QUERY_SERVER_INFO) {
            // 判断是否完善身份信息
            Logger.e(response.getException(), "onFailed");
        } else if (what == INSURE_ORDER) {
            // 服务工单保险结果
            Logger.e(response.getException(), "onFailed");
        }
    }

    public interface OnInsureSuccessListener {
        /**
         * Fired by goMapPage after the order id is stored and location start has been requested.
         */
        void onInsureSuccess();
    }

    public void setOnInsureSuccessListener(OnInsureSuccessListener listener) {
        mOnInsureSuccessListener = listener;
    }
}
