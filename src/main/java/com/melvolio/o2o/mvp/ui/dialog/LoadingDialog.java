package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Activity;

import com.melvolio.o2o.R;

/**
 * The wait sign of the MVP screens (WEActivity's showLoading).
 */
public class LoadingDialog extends CommonWaitDialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.TransparencyTheme);
    }
}
