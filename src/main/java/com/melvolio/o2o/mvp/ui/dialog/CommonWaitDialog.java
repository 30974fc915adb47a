/*
 * Modal wait dialog with a spinning image and a message. setMessage works before or after show:
 * the text is kept in mMessage and copied into the view once onCreate has found it.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.o2o.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A wait sign with a message, shown while an upload or request runs.
 */
public class CommonWaitDialog extends Dialog {

    @BindView(R.id.iv_wait)
    ImageView iv_wait;

    private TextView tv_message;
    /**
     * Holds text set before the view exists; onCreate applies it.
     */
    private String mMessage;

    public CommonWaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_wait);
        // Binding must follow setContentView, because iv_wait is looked up in that layout.
        ButterKnife.bind(this);
        tv_message = findViewById(R.id.tv_wait_message);
        // Touches outside do not close it; the back key is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        if (mMessage != null) {
            tv_message.setText(mMessage);
        }
        // Pivots of 0.5 relative to self spin the image around its own centre: one full turn per
        // second, at constant speed, repeated without end.
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1000);
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        iv_wait.startAnimation(turn);
    }

    public void setMessage(String message) {
        mMessage = message;
        // Before onCreate the view is still null, so only the stored text changes.
        if (tv_message != null) {
            tv_message.setText(message);
        }
    }
}
