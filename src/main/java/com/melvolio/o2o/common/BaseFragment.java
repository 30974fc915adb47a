package com.melvolio.o2o.common;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * Base of the fragments that are not MVP: mContext is the host activity, NoHttp requests sent with
 * doHttpRequest come back to onSucceed/onFailed.
 */
public abstract class BaseFragment extends Fragment implements HttpListener<BaseEntity>, View.OnClickListener {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        CallServer.getRequestInstance().addRequest(mContext, what, request, this, canCancel, isLoading, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
    }

    /**
     * Raw Response, so that it also serves fragments that listen to NoHttp directly.
     */
    @Override
    public void onFailed(int what, Response response) {
    }

    @Override
    public void onClick(View v) {
    }
}
