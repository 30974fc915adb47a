package com.melvolio.o2o.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The big picture view that opens by growing out of the small picture it was tapped on
 * (setOriginalInfo: that picture's size and place on the screen).
 */
public class SmoothImageView extends AppCompatImageView {

    private int mOriginalWidth, mOriginalHeight, mOriginalX, mOriginalY;

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOriginalInfo(int width, int height, int x, int y) {
        mOriginalWidth = width;
        mOriginalHeight = height;
        mOriginalX = x;
        mOriginalY = y;
    }

    /**
     * Grows the view from the small picture's place to its own.
     */
    public void transformIn() {
        post(new Runnable() {
            @Override
            public void run() {
                if (getWidth() == 0 || getHeight() == 0) {
                    return;
                }
                int[] location = new int[2];
                getLocationOnScreen(location);
                setPivotX(0);
                setPivotY(0);
                setScaleX((float) mOriginalWidth / getWidth());
                setScaleY((float) mOriginalHeight / getHeight());
                setTranslationX(mOriginalX - location[0]);
                setTranslationY(mOriginalY - location[1]);
                animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
            }
        });
    }
}
