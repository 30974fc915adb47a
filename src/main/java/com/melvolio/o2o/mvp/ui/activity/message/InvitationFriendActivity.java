/*
 * Shows an invite page in a WebView and turns a share request sent from the page's JavaScript into
 * a share popup at the bottom of the screen. initData sets up the WebView, exposes a
 * JavaScriptObject to the page under the name "tosO2O" with this activity as its listener, and
 * then loads the page. When the page calls callAndroid with the share action, the share title,
 * text, image and link are stored in fields and a ShareEvent is posted on the default EventBus.
 * The @Subscriber method shareEvent reacts by calling doShare, which reads those fields rather
 * than the event. The fields must therefore be filled before the event is posted.
 */
package com.melvolio.o2o.mvp.ui.activity.message;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.event.ShareEvent;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class InvitationFriendActivity extends WEActivity implements View.OnClickListener,JavaScriptObject.JavaScriptCallAndroidListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Created in initStatusBar and kept so the tint settings stay attached to this window.
     */
    private SystemBarTintManager tintManager;
    /**
     * Created on the first share and reused for later shares, so repeated shares do not stack new
     * popups.
     */
    private SharePopWindow mSharePopWindow;
    /**
     * Share data filled by callAndroid and read by doShare; all are null until the page first
     * sends a complete share request.
     */
    private String content, img, title,targetUrl;

    /**
     * Left empty, so no component injects into this activity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.invitation_friend_activity, null, false);
    }

    @Override
    protected void initData() {
        initWebview();
        tvTitle.setText("邀请好友来赚钱");
        // Loaded only after initWebview so the JavaScript bridge and WebViewClient are already
        // attached when the first page starts.
        webView.loadUrl("https://interface.service.example/tos-server/app_invite_friend_regist.html");
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebview() {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches callAndroid through the global JavaScript object named "tosO2O"; the
        // @SuppressLint above only silences lint for this call and for enabling JavaScript.
        webView.addJavascriptInterface(new JavaScriptObject(this, this), "tosO2O");
        // 拦截页面内的所有跳转，不加载新地址
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, so the app cache is capped at 8 MiB, stored under the
        // app's cache directory set just below.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        // The translucent status flag lets the window draw under the status bar, where the tint
        // view then paints the color; the same color is used for both bars because both tints are
        // enabled.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(Color.parseColor("#35D8F9"));
    }

    /**
     * Passes the current field values to the popup on every call, so a reused popup always shows
     * the latest share data.
     */
    private  void doShare() {
        if (mSharePopWindow == null) {
            mSharePopWindow = SharePopWindow.newInstance(this);
        }
        mSharePopWindow.setSharePic(img);
        mSharePopWindow.setShareContent(content);
        mSharePopWindow.setShareTitle(title);
        mSharePopWindow.setShareUrl(targetUrl);
        mSharePopWindow.showAtBottom(getWindow().getDecorView());
    }


    @Override
    public void onClick(View v) {
    }


    /**
     * Runs doShare only when the event's isSuccess is true; any other ShareEvent is ignored.
     */
    @Subscriber
    private void shareEvent(ShareEvent event) {
        if (event.isSuccess) {
            doShare();
        }
    }


    /**
     * Parses the page's message as JSON; any JSONException (bad JSON or a missing key) is only
     * printed, and true is returned in every case. Keys are read in order, so if, for example,
     * "image" is missing, title and content are already updated while img and targetUrl keep their
     * old values and no event is posted. Messages whose action differs from
     * JavaScriptObject.JSAction.to_share change nothing.
     */
    @Override
    public boolean callAndroid(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (JavaScriptObject.JSAction.to_share.equals(jsonObject.get("action"))) {
                title = jsonObject.get("title").toString();
                this.content = jsonObject.get("content").toString();
                img = jsonObject.get("image").toString();
                targetUrl = jsonObject.get("url").toString();
                // Posted only after all four fields are set, because doShare reads the fields, not
                // the event.
                EventBus.getDefault().post(new ShareEvent(true, false, null));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }
}
