// Stand-in for EasyPopup (com.zyyoona7.popup): a builder around a PopupWindow that inflates a
// layout, can be dismissed by touching outside, and dims the window behind it while shown.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow window = new PopupWindow();
    private boolean dim;
    private ViewGroup dimmed;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setWidth(int width) {
        window.setWidth(width);
        return this;
    }

    public EasyPopup setHeight(int height) {
        window.setHeight(height);
        return this;
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        window.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        window.setAnimationStyle(style);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        window.setFocusable(enable);
        window.setOutsideTouchable(enable);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        dim = enable;
        return this;
    }

    public EasyPopup apply() {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmed != null) {
                    dimmed.getOverlay().clear();
                    dimmed = null;
                }
            }
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) window.getContentView().findViewById(id);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dim && parent.getRootView() instanceof ViewGroup) {
            dimmed = (ViewGroup) parent.getRootView();
            ColorDrawable shade = new ColorDrawable(Color.BLACK);
            shade.setBounds(0, 0, dimmed.getWidth(), dimmed.getHeight());
            // The shade here is always black at alpha 178 of 255, about 70%; the library lets the
            // app choose the dim colour and level.
            shade.setAlpha(178);
            dimmed.getOverlay().add(shade);
        }
        window.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
