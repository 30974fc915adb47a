/*
 * Loads the page given in extra "url" into a WebView under a title bar with a back arrow.
 * getPageTitle and getPageUrl are the hooks a subclass can override to reuse this page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 投诉详情：打开传入的 url 页面。
 */
public class ComplaintDetailActivity extends BaseActivity {
    @BindView(R.id.wv_detail)
    WebView wv_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_web);
        // Binding must follow setContentView, because it looks up the WebView in the inflated
        // layout.
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText(getPageTitle());
        wv_detail.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this view rather than handing it to
        // another app.
        wv_detail.setWebViewClient(new WebViewClient());
        wv_detail.loadUrl(getPageUrl());
    }

    protected String getPageTitle() {
        return "投诉详情";
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
