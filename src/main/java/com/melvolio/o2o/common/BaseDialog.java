package com.melvolio.o2o.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * Base dialog: shows the given layout in the given theme and binds its views. NoHttp requests sent
 * with doHttpRequest come back to onSucceed/onFailed.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener, HttpListener<BaseEntity> {
    protected Context mContext;

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        mContext = context;
        // Laid out and bound at once: callers set texts and images before the first show.
        setContentView(layoutResId);
        ButterKnife.bind(this);
    }

    public void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        CallServer.getRequestInstance().addRequest(mContext, what, request, this, canCancel, isLoading, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
    }
}
