/*
 * Shows the visitor management page in a WebView with JavaScript on and a JavaScriptObject exposed
 * to the page as "tosO2O". The page URL is built from a base address and the page name, then the
 * current user's id and token, then a timestamp. Links tapped inside the page are not followed,
 * and the WebView is destroyed with the activity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.Calendar;

/**
 * 访客管理
 */
public class VisitorActivity extends BaseActivity {

    private WebView mWebView;
    private JavaScriptObject mJavaScriptObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        setStatusBarImmerse(findViewById(R.id.ll_title));

        initViews();
        loadUrl("app_my_visitor_manage.html");
    }

    private void initViews() {
        initTitleBar();
        mWebView = (WebView) findViewById(R.id.webView);
        initWebView();
    }

    private void initTitleBar() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        new CommonTitleLayout(this).setTitleText("访客管理")
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(listener);
    }

    private void initWebView() {
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on, so older devices keep their
            // default behaviour.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mJavaScriptObject = new JavaScriptObject(this);
        mWebView.addJavascriptInterface(mJavaScriptObject, "tosO2O");
        //拦截页面内的链接跳转，不加载新页面
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        //开启DomStorage缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        //开启AppCache缓存
        mWebView.getSettings().setAppCacheMaxSize(8*1024*1024);
        // The AppCache lives in the app's own cache directory.
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCacheDir);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
    }

    private void loadUrl(String fileUrl) {
        // A null page name loads nothing.
        if (null == fileUrl) {
            return;
        }
        // uid and token are read from the TosUserInfo singleton each time a page is loaded.
        String baseUrl = "https://interface.example/tos-server/" + fileUrl
                + "?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
        // Appending the current milliseconds makes every load's URL different, so a copy cached
        // under an earlier URL is not reused.
        String timeStamp = baseUrl + "&tmp=" + Calendar.getInstance().getTimeInMillis();
        mWebView.loadUrl(timeStamp);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Empty, because the title's back image uses its own listener from initTitleBar.
     */
    @Override
    public void onClick(View view) {

    }

}
