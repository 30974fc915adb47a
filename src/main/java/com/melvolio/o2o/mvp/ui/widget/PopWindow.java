package com.melvolio.o2o.mvp.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down panel (filters, categories) holding the given view, full width unless sized;
 * touching outside closes it.
 */
public class PopWindow extends PopupWindow {

    public PopWindow(Activity activity, View contentView) {
        this(activity, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopWindow(Activity activity, View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        if (contentView.getParent() instanceof ViewGroup) {
            // The same content view is handed to every new panel; it can have only one parent.
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}
