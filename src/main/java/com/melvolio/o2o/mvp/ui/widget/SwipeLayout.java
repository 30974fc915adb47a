/*
 * A ViewDragHelper drags only the front view, horizontally. Each step shifts the back view by the
 * same dx, so it stays against the front's right edge. mOpen records whether the row rests fully
 * open. onViewPositionChanged flips it and tells the listener, and onLayout reads it, so a
 * relayout keeps the row open or shut. Releases and open/close settle frame by frame through
 * computeScroll. The two children are picked up in onFinishInflate, so the layout must be inflated
 * with both of them.
 */
package com.melvolio.o2o.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that slides left to show the buttons behind it. First child: the buttons (right
 * end), second child: the row itself.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    private View mBackView;
    private View mFrontView;
    private boolean mOpen;
    private OnSwipeListener mOnSwipeListener;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the front row can be grabbed.
                return child == mFrontView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets ViewDragHelper take a sideways move as a drag even when it
                // starts on a clickable child.
                return mBackView.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps left between minus the buttons' width and 0. With 200 px of buttons, a
                // drag to -250 stops at -200, and a drag past 0 stays at 0.
                return Math.max(-mBackView.getWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // The back view is never captured, so it has to be moved by hand by the same step.
                mBackView.offsetLeftAndRight(dx);
                if (left == 0 && mOpen) {
                    mOpen = false;
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onClose(SwipeLayout.this);
                    }
                } else if (left == -mBackView.getWidth() && !mOpen) {
                    mOpen = true;
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onOpen(SwipeLayout.this);
                    }
                } else if (mOnSwipeListener != null) {
                    // Between the two ends, a leftward step on a closed row reports start-open,
                    // and a rightward step on an open row reports start-close. These fire on every
                    // such step, not once per gesture.
                    if (dx < 0 && !mOpen) {
                        mOnSwipeListener.onStartOpen(SwipeLayout.this);
                    } else if (dx > 0 && mOpen) {
                        mOnSwipeListener.onStartClose(SwipeLayout.this);
                    }
                }
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A fling left opens the row. With no horizontal speed, the row opens when more
                // than half the buttons show: with 200 px of buttons, left -120 is below -100. Any
                // rightward fling closes it.
                if (xvel < 0 || (xvel == 0 && mFrontView.getLeft() < -mBackView.getWidth() / 2)) {
                    open();
                } else {
                    close(true);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBackView = getChildAt(0);
        mFrontView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed by their measured sizes. The front is as wide as this layout, and
        // the back starts at its right edge.
        int frontLeft = mOpen ? -mBackView.getMeasuredWidth() : 0;
        mFrontView.layout(frontLeft, 0, frontLeft + getMeasuredWidth(), mFrontView.getMeasuredHeight());
        int backLeft = frontLeft + getMeasuredWidth();
        mBackView.layout(backLeft, 0, backLeft + mBackView.getMeasuredWidth(), mBackView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the gesture's later events coming here, so the drag can continue.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves a settle started by a release or by open or close(true) one frame further, until
        // it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open() {
        if (mDragHelper.smoothSlideViewTo(mFrontView, -mBackView.getWidth(), 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Slides the row back over its buttons (at once when not animate).
     */
    public void close(boolean animate) {
        if (animate) {
            if (mDragHelper.smoothSlideViewTo(mFrontView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Without animation no drag callbacks run, so mOpen and onClose are handled here, and
            // onLayout puts the row back at 0.
            boolean wasOpen = mOpen;
            mOpen = false;
            requestLayout();
            if (wasOpen && mOnSwipeListener != null) {
                mOnSwipeListener.onClose(this);
            }
        }
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    public interface OnSwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }
}
