package com.melvolio.o2o.common;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.Presenter;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * MVP base fragment: injects its Dagger component from the application's AppComponent. NoHttp
 * requests sent with doHttpRequest come back to onSucceed/onFailed.
 */
public abstract class WEFragment<P extends Presenter> extends BaseFragment<P> {
    protected WEApplication mWeApplication;

    @Override
    protected void ComponentInject() {
        mWeApplication = (WEApplication) mActivity.getApplication();
        setupFragmentComponent(mWeApplication.getAppComponent());
    }

    protected abstract void setupFragmentComponent(AppComponent appComponent);

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mWeApplication = null;
    }

    /**
     * Without a network nothing is sent: onNetWorkListener is told, and unless it returns true a
     * toast says so.
     */
    protected void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        if (!NetworkUtils.isConnected()) {
            if (!onNetWorkListener(what)) {
                ToastUtils.showShortToast("网络未连接，请检查网络");
            }
            return;
        }
        CallServer.getRequestInstance().addRequest(getActivity(), what, request, new HttpListener<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
                WEFragment.this.onSucceed(what, response, entity);
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {
                WEFragment.this.onFailed(what, response);
            }
        }, canCancel, isLoading, false);
    }

    public boolean onNetWorkListener(int what) {
        return false;
    }

    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
    }

    public void onFailed(int what, Response<BaseEntity> response) {
    }

    /**
     * Closes the loading dialog of the host screen.
     */
    protected void stopLoading() {
        if (mActivity instanceof WEActivity) {
            ((WEActivity) mActivity).stopLoading();
        }
    }
}
