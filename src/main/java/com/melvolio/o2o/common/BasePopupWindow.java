/*
 * Shows an inflated layout as a full-width, content-high popup and darkens the host activity while
 * it is up by setting that activity's window alpha. showAtLocation lowers the alpha to 0.5 after
 * showing, and dismiss puts it back to 1, both through setBackgroundAlpha. Requests from
 * doHttpRequest go through CallServer with the popup itself as listener.
 */
package com.melvolio.o2o.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * Base popup: shows the given layout full width with its views bound, dims the screen behind it
 * while shown (unless mShowBackground is cleared). NoHttp requests sent with doHttpRequest come
 * back to onSucceed/onFailed.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener, HttpListener<BaseEntity> {
    protected Context mContext;
    protected Activity mActivity;
    protected boolean mShowBackground = true;

    public BasePopupWindow(Context context, int layoutResId) {
        super(context);
        mContext = context;
        // The context must be an Activity, since its window is the one that gets dimmed; any other
        // context makes this cast throw ClassCastException.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(layoutResId, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background lets a touch outside the
        // popup, or the back key, close it; the transparent drawable adds no visible frame.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this override dims; showAsDropDown is inherited unchanged and leaves the activity
        // at full brightness.
        if (mShowBackground) {
            setBackgroundAlpha(0.5f);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reset unconditionally, so it also runs when the popup was never dimmed.
        setBackgroundAlpha(1f);
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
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

    @Override
    public void onClick(View v) {
    }
}
