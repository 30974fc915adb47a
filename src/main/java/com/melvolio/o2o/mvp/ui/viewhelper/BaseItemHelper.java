package com.melvolio.o2o.mvp.ui.viewhelper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.rest.Request;

/**
 * Base of the helpers that fill a list row and act on its buttons: they load pictures and send
 * NoHttp requests whose answers come back to their onSucceed/onFailed.
 */
public abstract class BaseItemHelper implements HttpListener<BaseEntity> {

    private final Context mContext;

    public BaseItemHelper(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected void loadImage(ImageView imageView, String url) {
        Glide.with(mContext).load(url).into(imageView);
    }

    protected void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        CallServer.getRequestInstance().addRequest(mContext, what, request, this, canCancel, isLoading, false);
    }
}
