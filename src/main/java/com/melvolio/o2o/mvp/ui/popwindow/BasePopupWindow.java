package com.melvolio.o2o.mvp.ui.popwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Base of the sheets that rise from the bottom: view is the inflated layout, shown in popupWindow
 * (full width, content high unless sizes are given). The screen behind dims while it shows;
 * closePager runs when it goes away.
 */
public class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    protected Activity mActivity;
    protected View view;
    protected PopupWindow popupWindow;

    public BasePopupWindow(Context context, int layoutId) {
        this(context, layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int layoutId, int width, int height) {
        mContext = context;
        mActivity = context instanceof Activity ? (Activity) context : null;
        view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                closePager();
            }
        });
    }

    public void showAtBottom(View parent) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        dimBackground(1f, 0.5f);
    }

    @Override
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public boolean isShowing() {
        // PopupWindow's own constructor asks before popupWindow exists.
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Runs when the sheet has gone: the screen behind lights up again.
     */
    protected void closePager() {
        dimBackground(0.5f, 1f);
    }

    /**
     * Fades the screen behind from one alpha to another.
     */
    protected void dimBackground(float from, float to) {
        if (mActivity == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                params.alpha = (Float) animation.getAnimatedValue();
                mActivity.getWindow().setAttributes(params);
            }
        });
        animator.start();
    }

    protected void hideSoftKeyboard(TextView textView) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }
}
