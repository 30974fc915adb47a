/*
 * Fetches and shows the precautions text for one service order, along with an optional link. Each
 * show() sends a GET for mOrderId, so setOrderId must be called before show(). onSucceed passes a
 * 200 response to parseOrderNoticeResult, which stores the link and sets the text, coloring the
 * bracketed spec title. Tapping the text opens the link in the in-app web page when one was
 * received; confirm calls OnConfirmClickListener and then dismisses, and the close icon only
 * dismisses. mContext and doHttpRequest are inherited from BaseDialog.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.SpannableStringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class OrderNoticeDialog extends BaseDialog {
    // 请求标识：服务工单注意事项
    private static final int ORDER_NOTICE = 1;

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.iv_dismiss)
    ImageView iv_dismiss;

    /**
     * Replaced by each parsed response and set to null when that response has no "link" key.
     */
    private String mLinkUrl;

    private int mOrderId;   // 工单id

    private OnConfirmClickListener mOnConfirmClickListener;

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public OrderNoticeDialog(Context context, int themeResId, int width) {
        super(context, themeResId, width);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // Sent on every show, so reopening the dialog fetches the notice again; the previous text
        // stays visible until the new response arrives.
        getOrderNoticeRequest(mOrderId);
    }

    private void initView() {

    }

    private void initData() {

    }

    private void initListener() {
        tv_content.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        iv_dismiss.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                // Until a response with a non-empty link arrives, tapping the text does nothing.
                if (mLinkUrl != null && mLinkUrl.length() > 0) {
                    Navigation.goWebViewPageWithID(mContext, mLinkUrl, false, 4, "项目实施规范");
                }
                break;

            case R.id.tv_confirm:
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onConfirmClick();
                }
                // The listener runs before the dialog closes.
                dismiss();
                break;

            case R.id.iv_dismiss:
                dismiss();
                break;

        }
    }

    private void getOrderNoticeRequest(int orderId) {
        BaseRequest<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().getOrderNoticeUrl(5), RequestMethod.GET, BaseEntity.class);
        // The order id and a fixed status value are sent as request parameters.
        mRequest.add("orderId", orderId);
        mRequest.add("status", 5);
        doHttpRequest(ORDER_NOTICE, mRequest, false, false);
    }

    // 服务工单注意事项结果解析
    private void parseOrderNoticeResult(BaseEntity result) {
        // Nothing is changed when data is null or its string form is empty, so the previous text
        // and link stay.
        if (result.data != null && result.data.toString().length() > 0) {
            // data is serialized to JSON and parsed back, which turns whatever object data holds
            // into a JSONObject.
            JSONObject mJSONObject = JSON.parseObject(JSON.toJSONString(result.data));
            if (mJSONObject != null) {
                mLinkUrl = mJSONObject.getString("link");
                String mContent = mJSONObject.getString("msg");
                if (mContent != null && mContent.length() > 0) {
                    // Every occurrence of the title is removed and one copy is appended at the end
                    // in the link color; for example, A《T》B becomes AB《T》 with only 《T》 colored.
                    if (mContent.contains("《项目实施规范》")) {
                        tv_content.setText(SpannableStringUtils.getBuilder("")
                                .append(mContent.replace("《项目实施规范》", ""))
                                .append("《项目实施规范》")
                                .setForegroundColor(mContext.getResources().getColor(R.color.color_54A0EC))
                                .create());
                    } else {
                        // An empty or missing msg skips both branches, so the earlier text stays.
                        tv_content.setText(mContent);
                    }
                }
            }
        }
    }

    // 网络请求成功回调
    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == ORDER_NOTICE) {
            // 服务工单注意事项
            if ("200".equals(baseEntity.status)) {
                // 解析服务工单注意事项结果
                parseOrderNoticeResult(baseEntity);
            } else {
                // A non-200 status shows the server's message and leaves the content unchanged.
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    // 网络请求失败回调
    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // A failure is only logged; the dialog stays open with its previous content.
        if (what == ORDER_NOTICE) {
            // 服务工单注意事项
            Logger.e(response.getException(), "onFailed");
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mOnConfirmClickListener = listener;
    }
}
