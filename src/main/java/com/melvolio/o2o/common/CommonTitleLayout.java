/*
 * Looks up the five title-bar views of an activity once, and each setter changes one of them and
 * returns this so calls chain. The views must be in the activity's current content view; if one is
 * missing, findViewById yields null and the setter that uses it throws NullPointerException.
 */
package com.melvolio.o2o.common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.o2o.R;

/**
 * Fills the title bar of a screen (ll_title with iv_left, tv_title, iv_right, tv_right). Setters
 * chain.
 */
public class CommonTitleLayout {
    private final View mTitleBar;
    private final ImageView mLeftImage;
    private final TextView mTitleText;
    private final ImageView mRightImage;
    private final TextView mRightText;

    /**
     * Call after setContentView, since the lookups happen only here and the fields are final.
     */
    public CommonTitleLayout(Activity activity) {
        mTitleBar = activity.findViewById(R.id.ll_title);
        mLeftImage = (ImageView) activity.findViewById(R.id.iv_left);
        mTitleText = (TextView) activity.findViewById(R.id.tv_title);
        mRightImage = (ImageView) activity.findViewById(R.id.iv_right);
        mRightText = (TextView) activity.findViewById(R.id.tv_right);
    }

    public CommonTitleLayout setLeftImage(int resId) {
        mLeftImage.setImageResource(resId);
        // The image and right-text setters force VISIBLE, so views the layout hides appear once
        // given content; no setter hides them again.
        mLeftImage.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTitleLayout setLeftImageListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
        return this;
    }

    public CommonTitleLayout setTitleText(String title) {
        mTitleText.setText(title);
        return this;
    }

    public CommonTitleLayout setRightImage(int resId) {
        mRightImage.setImageResource(resId);
        mRightImage.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTitleLayout setRightImageListener(View.OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
        return this;
    }

    public CommonTitleLayout setRightText(String text) {
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTitleLayout setRightTextListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
        return this;
    }

    public CommonTitleLayout setBackgroundColor(int color) {
        mTitleBar.setBackgroundColor(color);
        return this;
    }
}
