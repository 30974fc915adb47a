package com.melvolio.o2o.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown shown in a TextView: prefix + time left each tick (seconds alone under a minute,
 * otherwise HH:mm:ss), finishText at the end.
 */
public class TimeCountUtils extends CountDownTimer {

    private final String mFinishText;
    private final String mPrefix;
    private final TextView mTextView;

    public TimeCountUtils(long millisInFuture, long countDownInterval, String finishText, String prefix, TextView textView) {
        super(millisInFuture, countDownInterval);
        mFinishText = finishText;
        mPrefix = prefix;
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = (millisUntilFinished + 999) / 1000;
        String left = seconds < 60 ? String.valueOf(seconds)
                : String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        mTextView.setText(mPrefix + left);
    }

    @Override
    public void onFinish() {
        mTextView.setText(mFinishText);
    }
}
