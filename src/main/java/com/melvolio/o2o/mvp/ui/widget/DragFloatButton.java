/*
 * The view takes every touch itself. The down event stores the raw point. Moves inside the touch
 * slop are swallowed. Past the slop, the button follows the finger, kept within its parent. The up
 * event clicks only if no drag happened. mDownX, mDownY and mDragging carry state from one event
 * to the next within a gesture.
 */
package com.melvolio.o2o.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating button the user can drag around inside its parent; a tap without a drag clicks it.
 */
public class DragFloatButton extends AppCompatImageView {

    /**
     * Raw screen coordinates of the last point handled. They are reset after each drag step, so
     * each move adds only the distance since the previous event.
     */
    private float mDownX, mDownY;
    private boolean mDragging;

    public DragFloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Until the finger leaves the touch slop, the gesture can still be a tap. With a
                // slop of 16 px, a move of 3 px across and 4 px down (hypot 5) is ignored.
                if (!mDragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                mDragging = true;
                // Clamped between 0 and the parent's size minus the button's own size, so no part
                // of the button leaves the parent.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + dx)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + dy)));
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mDragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
