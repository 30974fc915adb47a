/*
 * Shows the coupon choice for one order as a web page inside a WebView, and sends the picked
 * coupon back to the caller as the activity result. The order id and used amount come from the
 * launching intent and go into the page URL together with the user's id and token. The page talks
 * back through a JavaScript bridge registered as tosO2O, whose callAndroid receives JSON text.
 * initData must run before initView, since the URL and the bridge's context are read from fields
 * it sets.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.mvp.model.entity.CoinBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.math.BigDecimal;

public class SelectCoinActivity extends BaseActivity implements JavaScriptObject.JavaScriptCallAndroidListener{

    WebView wv_coin;

    private Context mContext;

    private BigDecimal mUsedIncome;
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coin);
        setStatusBarImmerse(R.id.ll_title);
        initData();
        initView();
        initListener();
    }

    private void initView() {
        wv_coin = (WebView) findViewById(R.id.wv_coin);
        new CommonTitleLayout(SelectCoinActivity.this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(SelectCoinActivity.this)
                .setTitleText("选择优惠券");
        // A missing usedIncome extra leaves the field null, and string concatenation then writes
        // the text null into the query.
        String url = "https://interface.shop-service.example/tos-server/app_choose_currency_new.html?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() + "&orderId=" + mOrderId + "&consumeIncome=" + mUsedIncome;
        wv_coin.loadUrl(url);
        Log.i("Logger","SelectCoinActivity.initView.orderId: " + mOrderId);
        WebSettings websettings = wv_coin.getSettings();
        websettings.setJavaScriptEnabled(true); // 设置支持javaScript脚本
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_coin.setWebViewClient(new WebViewClient() {     // 跳转不用调取外界浏览器显示

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only https URLs on the coupon host are loaded again in this view; for example an
                // http link to that same host fails the scheme check.
                if (isCoinPageUrl(url)) {
                    wv_coin.loadUrl(url);
                }
                // Returning true stops the WebView from handling the URL itself, so any other link
                // is dropped rather than opened.
                return true;
            }
        });
        wv_coin.setWebChromeClient(new WebChromeClient());// 帮助WebView处理各种通知、请求事件
        wv_coin.addJavascriptInterface(new JavaScriptObject(mContext, this), "tosO2O");// 对应html中window.tosO2O

    }

    private static boolean isCoinPageUrl(String url) {
        // A null URL counts as foreign; scheme and host are compared ignoring case.
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "interface.shop-service.example".equalsIgnoreCase(uri.getHost());
    }

    private void initListener() {


    }

    private void initData() {
        mContext = this;
        ButterKnife.bind(SelectCoinActivity.this);
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
            mUsedIncome = (BigDecimal) getIntent().getSerializableExtra("usedIncome");
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public boolean callAndroid(String data) {
        CoinBean coinBean = JSON.parseObject(data, CoinBean.class);
        // Any other action is ignored and the screen stays open; the method returns false in both
        // cases.
        if ("get_coin".equals(coinBean.getAction())) {
            Intent intent = new Intent();
            intent.putExtra("CoinBean", coinBean);
            setResult(RESULT_OK, intent);
            finish();
        }
        return false;
    }
}
