/*
 * Inflates dialog_new_common once in the constructor and keeps its views in fields. Title and
 * image become visible only when setDialogTitle or getDialogImg is called. Both buttons act only
 * through listeners the caller sets. Subclasses fill it right after super by calling
 * setDialogTitle and getDialogContent.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.o2o.R;

/**
 * Confirmation dialog: the caller sets the message through getDialogContent() and handles both
 * buttons; the buttons do not dismiss it on their own.
 */
public class NewCommonDialog extends android.app.Dialog {

    private ImageView iv_dialog_img;
    private TextView tv_dialog_title;
    private TextView tv_dialog_content;
    private TextView positiveButton;
    private TextView negativeButton;

    public NewCommonDialog(Context context) {
        super(context, R.style.CustomerDialogTheme);
        // Views are found on the inflated view before setContentView, so every field is ready as
        // soon as the constructor returns.
        View view = View.inflate(context, R.layout.dialog_new_common, null);
        iv_dialog_img = (ImageView) view.findViewById(R.id.iv_dialog_img);
        tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = (TextView) view.findViewById(R.id.tv_dialog_content);
        positiveButton = (TextView) view.findViewById(R.id.positive_button);
        negativeButton = (TextView) view.findViewById(R.id.negative_button);
        setContentView(view);
    }

    /**
     * Returns the live view; the caller sets its text directly.
     */
    public TextView getDialogContent() {
        return tv_dialog_content;
    }

    /**
     * Shows the image area; the caller loads the picture into it.
     */
    public ImageView getDialogImg() {
        // Calling this also reveals the image area, even if nothing is ever loaded into it.
        iv_dialog_img.setVisibility(View.VISIBLE);
        return iv_dialog_img;
    }

    public void setDialogTitle(String title) {
        // Each call makes the title visible; nothing here hides it again.
        tv_dialog_title.setVisibility(View.VISIBLE);
        tv_dialog_title.setText(title);
    }

    /**
     * Replaces any earlier listener; the negative setter works the same way.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
