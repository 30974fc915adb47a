/*
 * Shows the agreement page in a WebView inside a dialog with cancel and confirm buttons, and
 * reports the user's choice to an OnDialogClickListener. onCreate first configures the WebView,
 * then loads the page, then wires the buttons to onClick. While the dialog is open, https links on
 * the agreement page's own host reload in the same WebView, and any other link is handed to
 * another app through an ACTION_VIEW intent. The page can call into the dialog through a
 * JavaScriptObject exposed as "tosO2O", whose callAndroid callback is answered here.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.JavaScriptObject;

public class CertificateAgreementDialog extends BaseDialog implements JavaScriptObject.JavaScriptCallAndroidListener {

    /**
     * Page loaded on open; its host also decides which links stay inside the WebView.
     */
    private static final String AGREEMENT_URL = "https://interface.agreements.example/tos-server/law.html";

    /**
     * These fields are assigned from outside by CertificateAgreementDialog_ViewBinding, so they
     * cannot be private.
     */
    WebView wv_agreement;
    TextView tv_cancels;
    TextView tv_confirm;

    private OnDialogClickListener mOnDialogClickListener;

    public CertificateAgreementDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is configured before initData loads the URL, so the client, JavaScript and
        // bridge are in place for the first page.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_cancels.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    private void initData() {
        wv_agreement.loadUrl(AGREEMENT_URL);
    }

    private void initView() {
        initWebView(wv_agreement);
    }

    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不缓存

        webView.setWebViewClient(new WebViewClient() {  //新打开页面仍然在本webview中
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For example, an https link on the same host reloads here, while an http link or
                // a link to another host goes to openExternally.
                if (isAgreementSiteUrl(url)) {
                    webView.loadUrl(url);
                } else {
                    openExternally(url);
                }
                // Returning true stops the WebView's own navigation in both branches, so same-host
                // pages load only through the explicit loadUrl above.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // The bridge gets this dialog as its listener, so calls from the page come back to
        // callAndroid.
        webView.addJavascriptInterface(new JavaScriptObject(mContext, this), "tosO2O"); //设置别名
    }

    private boolean isAgreementSiteUrl(String url) {
        // A null URL counts as external, and openExternally then ignores it.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = Uri.parse(AGREEMENT_URL).getHost();
        // Scheme and host are compared case-insensitively and the path is ignored; if the constant
        // had no parsable host, every URL would count as external.
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    private void openExternally(String url) {
        if (url == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets startActivity work when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no application can handle this link
        }
    }

    /**
     * Every message from the page is answered with true; msg is not read.
     */
    @Override
    public boolean callAndroid(String msg) {
        return true;
    }

    /**
     * Cancel notifies the listener and then closes the dialog; confirm only notifies, so closing
     * after confirm is left to the listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancels:

                if (null != mOnDialogClickListener) {
                    mOnDialogClickListener.onCancelsClick();
                }
                dismiss();
                break;
            case R.id.tv_confirm:

                if (null != mOnDialogClickListener) {
                    mOnDialogClickListener.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set through setOnDialogClickListener; while it is null, cancel still closes the dialog and
     * confirm does nothing.
     */
    public interface OnDialogClickListener {
        void onCancelsClick();

        void onConfirmClick();

    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }
}
