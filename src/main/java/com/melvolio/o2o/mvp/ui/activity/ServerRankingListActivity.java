/*
 * Shows a ranking web page in a WebView, chosen by the intent's type value, titled this week for
 * 1, this month for 2 and yearly top ten for 3. loadUrl appends the user's id, token and a
 * timestamp to the page URL. The page calls back through a JavaScript bridge named tosO2O; for the
 * user_home action it opens the login page when nobody is logged in, otherwise the goods list of
 * the given user id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.Calendar;

import org.json.JSONObject;

public class ServerRankingListActivity extends BaseActivity {

    private WebView mWebView;
    private JavaScriptObject mJavaScriptObject;
    /**
     * Default used when the intent carries no type extra.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_ranking_list);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        initViews();
        // type is read from the intent inside initViews, so the URL uses the updated value.
        loadUrl("https://interface.shop-service.example/tos-server/rankingList.html?type="+type);
    }

    @Override
    public void onClick(View v) {

    }

    private void initViews(){
        initTitleBar();
        mWebView = (WebView) findViewById(R.id.webView);
        initWebView();
    }

    private void initTitleBar(){
        View.OnClickListener backListener = new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        type =  getIntent().getIntExtra("type",type);
        CommonTitleLayout commonTitleLayout = new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(backListener);
        // Any other type leaves the title text unset.
        if(type == 1){
            commonTitleLayout.setTitleText("本周排行榜");
        }else if(type == 2){
            commonTitleLayout.setTitleText("本月排行榜");
        }else if(type == 3){
            commonTitleLayout.setTitleText("年度十佳排行榜");
        }
    }

    private void initWebView(){
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //设置支持javaScript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mJavaScriptObject = new JavaScriptObject(this);
        mJavaScriptObject.setJavaScriptCallAndroidListener(new JavaScriptObject.JavaScriptCallAndroidListener() {
            @Override
            public boolean callAndroid(String data) {
                //根据不同action执行不同操作
                try {
                    JSONObject json = new JSONObject(data);
                    if (JavaScriptObject.JSAction.user_home.equals(json.get("action"))) {
                        // A missing key throws JSONException, and a non-numeric userId makes
                        // Integer.valueOf throw; both land in the catch and the method returns
                        // true.
                        String userId = json.get("userId").toString();
                        String userType = json.get("userType").toString();
                        if(!TosUserInfo.getInstance().isLogin()){
                            Navigation.goLoginPage(getActivity());
                            return false;
                        }else{
                            Navigation.goMyGoodsListPage(getActivity(),Integer.valueOf(userId));
                        }
                        return false;
                    }
                    // false is returned only for a handled user_home action; other actions and
                    // errors return true.
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        //向js注册名字为tosO2O
        mWebView.addJavascriptInterface(mJavaScriptObject, "tosO2O");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL keeps the WebView on its first page, since no link
                // is followed.
                return true;
            }
        });
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024*1024*8 bytes is 8 MiB.
        mWebView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
    }

    private void loadUrl(String url){
        if(url == null){
            return;
        }
        // Parameters are joined with an ampersand, so the URL must already hold a query; for
        // example rankingList.html?type=2 gains uid, token and tmp.
        url += "&uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
        // The current time in milliseconds makes each load's URL distinct.
        url += "&tmp=" + Calendar.getInstance().getTimeInMillis();
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
