package com.melvolio.o2o.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A plain dialog without a title bar; UpdaeVersionDialog.Builder fills it.
 */
public class ArtCustomDialog extends Dialog {
    public ArtCustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
