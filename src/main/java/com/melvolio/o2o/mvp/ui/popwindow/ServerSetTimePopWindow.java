/*
 * Bottom popup for setting an order's on-site appointment time. It shows the customer, an order
 * notice that is read aloud, a check-scene entry and a remarks box, then posts the chosen time to
 * the server. setTosGoodsOrder must come before showAtBottom, which fills the views and sends two
 * GET requests. All three requests go through doHttpRequest with this window as listener, and
 * codes 1, 2 and 3 route each response in onSucceed. The time picker, check-scene popup and call
 * dialog are built once and reused; a successful save dismisses the window and reports through
 * OnCallback.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.CheckSceneBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.dialog.EncryptCallDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class ServerSetTimePopWindow extends BasePopupWindow implements HttpListener<BaseEntity>, View.OnClickListener {
    /**
     * The fields from tv_reason to btn_close are assigned by ServerSetTimePopWindow_ViewBinding
     * during initView, so they are null until the constructor reaches that step.
     */
    TextView tv_reason;
    LinearLayout ll_notice;
    TextView tv_voices;
    TextView tv_notice;
    TextView tv_called;
    TextView tv_phones;
    TextView tv_server_set_time;
    LinearLayout ll_check_scene;
    TextView tv_check_scene;
    View vi_check_scene;
    EditText tv_server_set_time_remarks;
    TextView tv_word_count;
    TextView btn_close;
    private Context mContext;

    private OnCallback mOnCallback;
    private SelectTimePopup mSelectTimePopup;
    private EncryptCallDialog mCallDialog;
    /**
     * Changed only here, on a tv_voices tap or when a notice arrives, so a tap toggles between
     * stopping and restarting speech.
     */
    private boolean isVoicePlay;
    private String mNoticeString;
    private TosGoodsOrder mTosGoodsOrder;
    /**
     * The same list instance is handed to mCheckScenePopup on each tap and refreshed in place by
     * parseCheckSceneListResult.
     */
    private List<CheckSceneBean> mCheckSceneList;
    private CheckScenePopup mCheckScenePopup;

    public void setTosGoodsOrder(TosGoodsOrder goodsOrder) {
        mTosGoodsOrder = goodsOrder;
    }

    public static ServerSetTimePopWindow newInstance(Context context) {
        return new ServerSetTimePopWindow(context);
    }

    /**
     * The constructor is private, so callers use newInstance. initView binds the views that
     * initListener attaches to, so it must run first.
     */
    private ServerSetTimePopWindow(Context context) {
        super(context, R.layout.popup_server_set_time);
        mContext = context;
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
        initView();
        initData();
        initListener();
    }

    @Override
    public void showAtBottom(View anchorView) {
        // The window is shown first, then filled. mTosGoodsOrder must already be set, or these
        // calls throw NullPointerException. Both lookups are resent on every show.
        super.showAtBottom(anchorView);
        tv_called.setText(mTosGoodsOrder.getCustomerName());
        tv_phones.setText("打电话");
        setCheckSceneString();
        getOrderNoticeRequest(mTosGoodsOrder.getId());
        getCheckSceneListRequest(mTosGoodsOrder.getId(), mTosGoodsOrder.getTypeId(), mTosGoodsOrder.getServiceType());
    }

    /**
     * Status 0 puts the prompt in as a hint and status 1 replaces the label text; any other value
     * leaves the label as it was.
     */
    private void setCheckSceneString() {
        if (mTosGoodsOrder.getVerifyStatus() == 0) {
            tv_check_scene.setHint("核实并补充");
        } else if (mTosGoodsOrder.getVerifyStatus() == 1) {
            tv_check_scene.setText("修改核实内容");
        }
    }

    private void initListener() {
        tv_reason.setOnClickListener(this);
        tv_server_set_time.setOnClickListener(this);
        tv_voices.setOnClickListener(this);
        tv_phones.setOnClickListener(this);
        tv_check_scene.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        tv_server_set_time_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays the length, e.g. 12 typed characters show "12/100"; it
                // does not itself stop input at 100.
                tv_word_count.setText(s.length() + "/100");
            }
        });
    }

    private void initData() {
        // The confirm callback writes the picked date-time string straight into
        // tv_server_set_time, and that exact text is what btn_close later posts.
        mSelectTimePopup = new SelectTimePopup(mContext, R.layout.popup_select_time);
        mSelectTimePopup.setOnConfirmClickListener(new SelectTimePopup.OnConfirmClickListener() {

            @Override
            public void onConfirmClick(String dateTime) {
                Log.i("Logger", "mSelectTimePopup.onConfirmClick: " + dateTime);
                tv_server_set_time.setText(dateTime);
            }
        });

        mCallDialog = new EncryptCallDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_encrypt_call);

        mCheckSceneList = new ArrayList<>();

        mCheckScenePopup = new CheckScenePopup(mContext, R.layout.popup_check_scene);
        // After the check-scene popup saves, the order is marked with status 1 locally, so the
        // label switches to its modify wording without a new request.
        mCheckScenePopup.setOnSaveListener(new CheckScenePopup.OnSaveListener() {
            @Override
            public void onSave() {
                mTosGoodsOrder.setVerifyStatus(1);
                setCheckSceneString();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reason:
                // The window is dismissed before the optional listener runs.
                dismiss();
                if (mOnReasonClickListener != null) {
                    mOnReasonClickListener.OnReasonClick();
                }
                break;
            case R.id.tv_server_set_time:
                // The keyboard from the remarks box is hidden before the picker is shown over the
                // activity's decor view.
                KeyboardUtils.hideSoftInput(mActivity);
                mSelectTimePopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_check_scene:
                // The popup receives the current order id and the shared list, which may still be
                // empty if request 3 has not answered yet.
                mCheckScenePopup.setOrderId(mTosGoodsOrder.getId());
                mCheckScenePopup.setCheckSceneList(mCheckSceneList);
                mCheckScenePopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_voices:
                // If speech is flagged as playing, it is stopped and the stop icon is shown;
                // otherwise mNoticeString is spoken again and the play icon is shown.
                if (isVoicePlay) {
                    isVoicePlay = false;
                    WEApplication.mTts.stopSpeaking();
                    TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_stop);
                } else {
                    isVoicePlay = true;
                    WEApplication.mTts.startSpeaking(mNoticeString, null);
                    TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
                }
                break;
            case R.id.tv_phones:
                // This window closes, then the call dialog opens for the customer's phone with
                // calling type 1.
                dismiss();
                mCallDialog.setOrderId(mTosGoodsOrder.getId());
                mCallDialog.setCalledNum(mTosGoodsOrder.getCustomerPhone());
                mCallDialog.setCallingType(1);
                mCallDialog.show();
                break;
            case R.id.btn_close:
                // Only a non-empty time is submitted; remarks may be empty. The outcome arrives in
                // onSucceed or onFailed under code 1.
                if (tv_server_set_time.getText().toString().length() > 0) {
                    postServerSetTimeRequest(mTosGoodsOrder.getId(), tv_server_set_time.getText().toString(), tv_server_set_time_remarks.getText().toString());
                } else {
                    ToastUtils.showShortToast("预约上门时间必填");
                }
                break;

            default:
                break;
        }
    }

    private void doHttpRequest(int what, Request<BaseEntity> request, boolean isCancelable, boolean showBusy) {
        // A request is sent only while a network is connected. Offline, it only toasts, so neither
        // onSucceed nor onFailed fires and the window stays as it is. The what code comes back to
        // the listener to tell the responses apart.
        if (NetworkUtils.isConnected()) {
            CallServer.getRequestInstance().addRequest(mContext, what, request, this, isCancelable, showBusy, false);
        } else {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        }
    }

    // 上传时间到服务器
    private void postServerSetTimeRequest(int orderId, String serverSetTime, String remarks) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postServerSetTimeUrl(),
                RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("serverSetTime", serverSetTime);
        request.add("serverSetTimeRemarks", remarks);
        // Code 1 marks this as the save; the time is the picker's display text.
        doHttpRequest(1, request, false, false);
    }

    private void parseServerSetTimeResult() {
        // Dismissing does not clear the views, so the callback still reads the submitted time and
        // remarks from them, with type 1.
        dismiss();
        if (mOnCallback != null) {
            mOnCallback.call(1, tv_server_set_time.getText().toString(), tv_server_set_time_remarks.getText().toString());
        }
    }


    // 获取订单通知
    private void getOrderNoticeRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderNoticeUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        // The status parameter is fixed at 1 for this notice lookup.
        request.add("status", 1);
        doHttpRequest(2, request, false, false);
    }

    private void parseOrderNoticeResult(BaseEntity baseEntity) {
        // Missing or empty data leaves ll_notice as it was and mNoticeString unchanged. A notice
        // that does arrive starts speaking at once and sets isVoicePlay, so the next tap on
        // tv_voices stops it.
        if (baseEntity.data != null && baseEntity.data.toString().length() > 0) {
            mNoticeString = baseEntity.data.toString();
            ll_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(mNoticeString);
            isVoicePlay = true;
            WEApplication.mTts.startSpeaking(mNoticeString, null);
            TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
        }
    }

    private void getCheckSceneListRequest(int orderId, int categoryId, int serviceType) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCheckSceneListUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        // The category argument is sent under the name typeId.
        request.add("typeId", categoryId);
        request.add("serviceType", serviceType);
        doHttpRequest(3, request, false, false);
    }

    private void parseCheckSceneListResult(BaseEntity baseEntity) {
        // data arrives as fastjson's generic object; writing it back to a JSON string and parsing
        // it as an array turns it into typed CheckSceneBean items.
        List<CheckSceneBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data), CheckSceneBean.class);
        if (list != null && list.size() > 0) {
            ll_check_scene.setVisibility(View.VISIBLE);
            vi_check_scene.setVisibility(View.VISIBLE);
            // The list is cleared and refilled rather than reassigned, so the instance already
            // given to mCheckScenePopup sees the new items.
            mCheckSceneList.clear();
            mCheckSceneList.addAll(list);
        } else {
            // An empty or null result hides the row and vi_check_scene but leaves the earlier list
            // contents in place.
            ll_check_scene.setVisibility(View.GONE);
            vi_check_scene.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) {
            // Status is compared as the string "200"; any other value shows the server's message
            // as a toast and skips parsing, and the same holds for codes 2 and 3.
            if ("200".equals(baseEntity.status)) {
                parseServerSetTimeResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) {
                parseOrderNoticeResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) {
                parseCheckSceneListResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // For every code a failure is only logged; the user gets no message and the window stays
        // open.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    protected void closePager() {
        super.closePager();
        // Closing also stops any notice speech still playing.
        if (WEApplication.mTts.isSpeaking())
            WEApplication.mTts.stopSpeaking();
    }

    public void setOnCallback(OnCallback onCallback) {
        mOnCallback = onCallback;
    }

    public interface OnCallback {
        /**
         * This class makes only one call here, after a successful save, and it always passes type
         * 1.
         */
        public void call(int type, String serverSetTime, String remarks);
    }

    private OnReasonClickListener mOnReasonClickListener;

    public void setOnReasonClickListener(OnReasonClickListener reasonClickListener) {
        mOnReasonClickListener = reasonClickListener;
    }

    public interface OnReasonClickListener {
        public void OnReasonClick();
    }
}
