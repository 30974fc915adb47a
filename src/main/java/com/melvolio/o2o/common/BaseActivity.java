package com.melvolio.o2o.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvolio.o2o.R;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * Base of the screens that are not MVP: they send NoHttp requests with doHttpRequest and get the
 * answers in onSucceed/onFailed, and handle their clicks in onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpListener<BaseEntity>, View.OnClickListener {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        WEApplication.getInstance().mActivityList.add(this);
    }

    @Override
    protected void onDestroy() {
        WEApplication.getInstance().mActivityList.remove(this);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Sends the request; the answer comes back to onSucceed/onFailed with the same what. Without a
     * network nothing is sent: onNetWorkListener is told, and unless it returns true a toast says so.
     */
    public void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        if (!NetworkUtils.isConnected()) {
            if (!onNetWorkListener(what)) {
                ToastUtils.showShortToast("网络未连接，请检查网络");
            }
            return;
        }
        CallServer.getRequestInstance().addRequest(this, what, request, this, canCancel, isLoading, false);
    }

    /**
     * Called instead of sending request what when there is no network; true if the screen has told
     * the user itself.
     */
    public boolean onNetWorkListener(int what) {
        return false;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Translucent status bar; sizes the statusBarView placeholder if the layout has one.
     */
    public void setStatusBarImmerse() {
        setTranslucentStatusBar();
        View statusBar = findViewById(R.id.statusBarView);
        if (statusBar != null) {
            statusBar.getLayoutParams().height = getStatusBarHeight();
        }
    }

    /**
     * Translucent status bar, with the toolbar padded down by the status bar height.
     */
    public void setStatusBarImmerse(View toolbar) {
        setTranslucentStatusBar();
        if (toolbar != null) {
            toolbar.setPadding(toolbar.getPaddingLeft(), getStatusBarHeight() + toolbar.getPaddingTop(),
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }

    public void setStatusBarImmerse(int toolbarId) {
        setStatusBarImmerse(findViewById(toolbarId));
    }

    private void setTranslucentStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager manager = new SystemBarTintManager(this);
        manager.setStatusBarTintEnabled(true);
        manager.setTintColor(getResources().getColor(R.color.color_00000000));
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    protected void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
