/*
 * Serves as a shared base activity. It sets the window's status-bar look, registers and
 * unregisters itself in the application's activity list, and wires the app component into
 * subclasses. It also owns one lazily created loading dialog and hides the soft keyboard before
 * finish or back. A successful MainOnClickChangeEvent closes every subscribed non-main activity
 * and makes the main one show the fragment with the given id.
 */
package com.melvolio.o2o.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.Presenter;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvolio.o2o.R;
import com.melvolio.o2o.event.home.MainOnClickChangeEvent;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.dialog.LoadingDialog;

import org.simple.eventbus.Subscriber;

public abstract class WEActivity<P extends Presenter> extends BaseActivity<P> {
    private WEApplication mBaseApplication;
    protected WEApplication mWeApplication;
    protected SystemBarTintManager tintManager;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar, which is why the toolbar
        // helpers add the status bar height as padding. LIGHT_STATUS_BAR draws dark status icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mBaseApplication = WEApplication.getInstance();
        // Paired with the removal in onDestroy, so each created activity stays in the list until
        // it is destroyed.
        mBaseApplication.mActivityList.add(this);
    }

    @Override
    protected void ComponentInject() {
        // The cast requires the manifest's application class to be WEApplication; otherwise this
        // throws ClassCastException.
        this.mWeApplication = (WEApplication) getApplication();
        setupActivityComponent(mWeApplication.getAppComponent());
    }

    @Override
    protected void onDestroy() {
        mBaseApplication.mActivityList.remove(this);
        super.onDestroy();
        this.mWeApplication = null;
        // Dismisses a still-showing dialog so it is not left attached to a window that is going
        // away.
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * 隐藏软件盘
     */
    protected void hideSoftKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Skips the call when the window already requests a hidden keyboard. The focus check also
        // guards the call, since without a focused view there is no window token to pass.
        if (wl.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void initStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.color_00000000));
    }

    /**
     * Same window setup as initStatusBar, but the manager is local, so the tintManager field is
     * not replaced. It then sizes statusBarView instead of padding a toolbar.
     */
    public void setStatusBarImmerse() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager manager = new SystemBarTintManager(this);
        manager.setStatusBarTintEnabled(true);
        manager.setNavigationBarTintEnabled(true);
        manager.setTintColor(getResources().getColor(R.color.color_00000000));
        initStatusBarHeight();
    }

    /**
     * 设置状态栏的颜色
     *
     * @param toolbar
     */
    public void setStatusBarImmerse(View toolbar) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager manager = new SystemBarTintManager(this);
        manager.setStatusBarTintEnabled(true);
        manager.setNavigationBarTintEnabled(true);
        manager.setTintColor(getResources().getColor(R.color.color_00000000));
        // The window flags are applied even when no toolbar is given.
        if (toolbar == null) {
            return;
        }
        // Adds the status bar height on top of the existing top padding; for example, 8 px padding
        // plus a 63 px bar gives 71 px. Each further call adds the height again.
        toolbar.setPadding(toolbar.getPaddingLeft(), getStatusBarHeight() + toolbar.getPaddingTop(), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    public void setStatusBarImmerse(int toolbarId) {
        // findViewById returns null for an unknown id, and the overload then only sets the window
        // flags.
        View toolbar = findViewById(toolbarId);
        setStatusBarImmerse(toolbar);
    }

    public void initStatusBarHeight() {
        View statusBar = findViewById(R.id.statusBarView);
        // Layouts without a statusBarView are left unchanged.
        if (statusBar == null) return;
        statusBar.getLayoutParams().height = getStatusBarHeight();
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The identifier is 0 when the system dimension is not found, so the height stays 0 and
        // padding or size is unchanged.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 开始加载
     *
     * @param msg
     */
    protected void startLoading(String msg) {
        // The dialog is created once and then reused. Making it non-cancelable means back presses
        // and outside touches do not close it; only stopLoading or onDestroy do.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message keeps whatever text the dialog already shows.
        if (!TextUtils.isEmpty(msg)) {
            mLoadingDialog.setMessage(msg);
        }
        mLoadingDialog.show();
    }

    /**
     * 停止加载
     */
    protected void stopLoading() {
        // Nulling the field makes the next startLoading build a fresh dialog. If the activity is
        // finishing, the dialog is kept here and onDestroy dismisses it instead.
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden while the focused view and its window still exist.
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        super.onBackPressed();
    }

    @Subscriber
    public void MainOnClickChangeEvent(MainOnClickChangeEvent mainOnClickChangeEvent){
        // Failed events are ignored. For a successful one, only MainActivity switches fragments,
        // and every other subscribed activity closes itself.
        if (mainOnClickChangeEvent.isSuccess){
            if (this instanceof MainActivity){
                showSpecificFragment(mainOnClickChangeEvent.id);
            }else {
                finish();
            }
        }
    }


    /**
     * Does nothing here; subclasses override it to act on the id.
     */
    protected void showSpecificFragment(int id){

    }
}
