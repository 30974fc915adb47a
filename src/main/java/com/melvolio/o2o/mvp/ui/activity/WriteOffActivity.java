/*
 * Shows the account-cancellation page in a WebView. After the user confirms in a popup dialog, it
 * posts a cancellation request and closes with RESULT_OK when the server answers with status
 * "200". onCreate runs initView, initData and initListener in that order. initView binds the views
 * and sets mContext, and initData needs both: it loads the WebView and hands mContext to the
 * JavaScript bridge. The apply button opens the dialog, whose confirm button calls
 * postWriteOffRequest; the reply arrives in onSucceed or onFailed under request code 1.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 注销账号
 */

public class WriteOffActivity extends BaseActivity implements JavaScriptObject.JavaScriptCallAndroidListener {

    @BindView(R.id.wv_apply)
    WebView wv_apply;
    @BindView(R.id.tv_apply)
    TextView tv_apply;
    private TosPopupDialog mConfirmDialog;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_off);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView when the screen is destroyed, before the base class tears the
        // activity down.
        wv_apply.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first walks back through the WebView's page history, and only falls through
        // to the default handling when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_apply.canGoBack()) {
            //返回键退回
            wv_apply.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initListener() {
        // The activity itself is the click listener, and onClick below routes by view id.
        tv_apply.setOnClickListener(this);
    }

    private void initData() {
        wv_apply.loadUrl("https://api.shop-service.example/server/app_cancellation_apply.html");
        WebSettings webSettings = wv_apply.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21 (LOLLIPOP). Compatibility mode lets the
        // HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // LOAD_NO_CACHE makes each visit fetch the page fresh instead of showing a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //set the client so links open inside this WebView
        wv_apply.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前的webview中跳转到新的url
                wv_apply.loadUrl(url);
                // Returning true tells the WebView the navigation is already handled, since the
                // loadUrl above started it in this same view.
                return true;
            }
        });
        wv_apply.setWebChromeClient(new WebChromeClient());
        // Exposes a JavaScriptObject to page scripts under the name "tosO2O", with this activity
        // as its JavaScriptCallAndroidListener.
        wv_apply.addJavascriptInterface(new JavaScriptObject(mContext, this),"tosO2O");
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(R.id.ll_title);

        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("注销账号");

        // The dialog is built once here and reused on every tap of the apply button. Only its
        // right button starts the network request.
        mConfirmDialog = TosPopupDialog.newInstance(mContext);
        mConfirmDialog.setTitle("提示")
                .setMsg("确定申请注销316平台账号吗？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postWriteOffRequest();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_apply:
                // Only shows the confirmation; nothing is sent until the dialog's right button is
                // pressed.
                mConfirmDialog.showAtCenter(getWindow().getDecorView());
                break;
            default:
                break;
        }
    }

    /**
     * 申请注销账号接口
     */
    private void postWriteOffRequest() {
        // The POST carries only the URL and the BaseEntity response type; no parameters are added
        // here.
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postWriteOffUrl(), RequestMethod.POST, BaseEntity.class);

        // Request code 1 is the value that onSucceed and onFailed check to recognise this call.
        doHttpRequest(1, request, false, false);
    }

    @Override
    public boolean callAndroid(String msg) {
        // Returns false for every message from the page.
        return false;
    }

    /**
     * 解析注销结果
     */
    private void parseWriteOffResult() {

        ToastUtils.showShortToast("注销成功");
        // RESULT_OK with an empty Intent tells the launching screen that cancellation succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what == 1) {
            // Only the status string "200" counts as success. Any other status shows the server's
            // message as a toast and keeps the screen open.
            if ("200".equals(entity.status)) {
                parseWriteOffResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            // A failed request is only logged, so the user sees no message.
            Logger.e(response.getException(), "onFailed");
        }
    }
}
