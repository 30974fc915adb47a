// Stand-in for MVPArms 1.x com.jess.arms.base.BaseActivity: sets the view from initView(), binds
// ButterKnife, lets the subclass inject its Dagger component, then calls initData(). Registers to
// the EventBus while alive. An AppCompatActivity, as jzvd's player needs one as its host.
package com.jess.arms.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.mvp.Presenter;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) EventBus.getDefault().register(this);
        initStatusBar();
        setContentView(initView());
        mUnbinder = ButterKnife.bind(this);
        ComponentInject();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        if (mPresenter != null) mPresenter.onDestroy();
        if (useEventBus()) EventBus.getDefault().unregister(this);
        this.mPresenter = null;
        this.mUnbinder = null;
    }

    protected boolean useEventBus() {
        return true;
    }

    /** Status bar set-up, run before the content view is set. */
    protected void initStatusBar() {
    }

    /** Hides the navigation bar (immersive sticky). */
    public void FullScreencall() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** Tells the user when the device has no network connection. */
    public void showNotNet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(this, "网络未连接，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void ComponentInject();

    protected abstract View initView();

    protected abstract void initData();
}
