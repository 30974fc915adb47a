/*
 * Counts down to the end of a sale and shows the time left as zero-padded hours, minutes and
 * seconds. The constructor used decides the display: one view with the text joined by colons, or
 * three separate views.
 */
package com.melvolio.o2o.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 限时活动倒计时：显示在一个TextView（时:分:秒），或分别显示在时、分、秒三个TextView
 */
public class MainSaleCountDownTimer extends CountDownTimer {

    private TextView mTimeView;
    private TextView mHourView;
    private TextView mMinuteView;
    private TextView mSecondView;

    public MainSaleCountDownTimer(long millisInFuture, int countDownInterval, TextView timeView) {
        super(millisInFuture, countDownInterval);
        mTimeView = timeView;
    }

    public MainSaleCountDownTimer(long millisInFuture, int countDownInterval, TextView hourView, TextView minuteView, TextView secondView) {
        super(millisInFuture, countDownInterval);
        mHourView = hourView;
        mMinuteView = minuteView;
        mSecondView = secondView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 2,999 ms left shows as 2 seconds.
        show(millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // At the end the display shows 00:00:00.
        show(0);
    }

    private void show(long seconds) {
        // Hours do not wrap at 24: 90,000 seconds shows as "25". With 3,725 seconds, the display
        // reads 01:02:05.
        String hour = String.format(Locale.CHINA, "%02d", seconds / 3600);
        String minute = String.format(Locale.CHINA, "%02d", seconds % 3600 / 60);
        String second = String.format(Locale.CHINA, "%02d", seconds % 60);
        // mTimeView is set only by the single-view constructor, so its being null selects the
        // three-view display.
        if (mTimeView != null) {
            mTimeView.setText(hour + ":" + minute + ":" + second);
        } else {
            mHourView.setText(hour);
            mMinuteView.setText(minute);
            mSecondView.setText(second);
        }
    }
}
