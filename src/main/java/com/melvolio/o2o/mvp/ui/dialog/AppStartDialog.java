/*
 * Dialog on BaseDialog whose two buttons share this class's onClick. On either click it closes
 * first and then tells the listener which choice was made. Set the listener before showing, or the
 * choice is only a dismissal.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseDialog;

/**
 * The privacy terms shown at first start: agree (tv_confirm) or refuse (tv_cancels).
 */
public class AppStartDialog extends BaseDialog {
    private OnDialogClickListener mOnDialogClickListener;

    public AppStartDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancels).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the callbacks means the dialog closes even without a listener, and
        // whatever a callback opens appears with the dialog already gone.
        dismiss();
        if (mOnDialogClickListener == null) {
            return;
        }
        // Any id other than tv_confirm counts as refusal; only tv_confirm and tv_cancels are wired
        // to this listener.
        if (view.getId() == R.id.tv_confirm) {
            mOnDialogClickListener.onConfirmClick();
        } else {
            mOnDialogClickListener.onCancelsClick();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelsClick();
    }
}
