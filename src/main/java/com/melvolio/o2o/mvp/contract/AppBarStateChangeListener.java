/*
 * Subclasses implement onStateChanged, which fires only when the computed State differs from the
 * last one.
 */
package com.melvolio.o2o.mvp.contract;

import android.support.design.widget.AppBarLayout;

/**
 * Tells when a collapsing app bar ends up fully open, fully folded, or in between (once per
 * change).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset in between triggers no callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offset 0 means fully open. Offsets are zero or negative, so the absolute value is
        // compared with the total scroll range. For example, with range 300, -300 gives COLLAPSED
        // and -120 gives IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
