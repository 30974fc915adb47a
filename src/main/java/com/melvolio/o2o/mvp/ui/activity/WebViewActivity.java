/*
 * Shows a web page in a WebView, taking the URL, title and optional share data from the launching
 * intent. onCreate sets up the title bar, the optional share button and the WebView, then loads
 * the URL. onClick handles the back and share taps. Back presses walk the WebView's own history
 * first and leave the activity only when there is no earlier page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;

/**
 * 网页界面：加载调用方传入的url，标题取title。needShare为true时标题栏右侧可分享（contents、shareUrl、img）。
 * 网页通过window.tosO2O调用JavaScriptObject。
 */
public class WebViewActivity extends BaseActivity {

    private WebView wv_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        // The left image listener is this activity, so a tap on the back image reaches onClick
        // with the iv_left id.
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText(getIntent().getStringExtra("title"));
        View tv_right = findViewById(R.id.tv_right);
        // The share button keeps its layout visibility and gets no listener unless the needShare
        // extra is true.
        if (getIntent().getBooleanExtra("needShare", false)) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setOnClickListener(this);
        }

        wv_web = (WebView) findViewById(R.id.wv_web);
        WebSettings webSetting = wv_web.getSettings();
        // JavaScript must be enabled for page scripts to reach the tosO2O bridge added below.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        wv_web.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading the link itself; every navigation
            // inside the page is handed to TosUtils.openLink instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TosUtils.openLink(view, url);
                return true;
            }
        });
        wv_web.setWebChromeClient(new WebChromeClient());
        wv_web.addJavascriptInterface(new JavaScriptObject(this), "tosO2O");
        wv_web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                onBackPressed();
                break;
            case R.id.tv_right: {
                SharePopWindow sharePopWindow = SharePopWindow.newInstance(this);
                sharePopWindow.setShareTitle(getIntent().getStringExtra("title"));
                sharePopWindow.setShareContent(getIntent().getStringExtra("contents"));
                // When no separate shareUrl extra was passed, the shared link falls back to the
                // loaded url, so an intent carrying only url shares that same page.
                String shareUrl = getIntent().getStringExtra("shareUrl");
                sharePopWindow.setShareUrl(shareUrl != null ? shareUrl : getIntent().getStringExtra("url"));
                sharePopWindow.setSharePic(getIntent().getStringExtra("img"));
                sharePopWindow.showAtBottom(getWindow().getDecorView());
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 网页内有上一页时先返回上一页
        if (wv_web.canGoBack()) {
            wv_web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
