/*
 * mNext turns one page and posts itself again, so a single post keeps the cycle going until it is
 * removed. startAutoScroll and the release of a touch remove any pending post before adding one.
 * mRunning is the on/off switch. A press and detaching pause the posts without clearing it, and
 * onAttachedToWindow restarts them while it is still set.
 */
package com.melvolio.o2o.mvp.ui.widget.autoScrollViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that turns to the next page (after the last: the first) every interval, and
 * holds still while a finger is on it.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mInterval;
    private boolean mRunning;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With zero or one page there is nothing to turn to, but the next tick is still
            // scheduled.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps around: on page 4 of 5, (4 + 1) % 5 = 0, which is the first page.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int intervalMillis) {
        mInterval = intervalMillis;
        mRunning = true;
        // Removing first keeps a second start from queuing a second timer.
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mInterval);
    }

    public void stopAutoScroll() {
        mRunning = false;
        mHandler.removeCallbacks(mNext);
    }

    /**
     * For a parent that catches the touches first: a press pauses the turning, the release
     * resumes it.
     */
    public void customDispatchTouchEvent(MotionEvent event) {
        if (!mRunning) {
            return;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mHandler.removeCallbacks(mNext);
            // The full interval counts from the release, not from the last turn.
            mHandler.postDelayed(mNext, mInterval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        customDispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            startAutoScroll(mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
