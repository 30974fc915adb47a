/*
 * Builds the update prompt: the Builder stores texts and listeners, and create inflates
 * dialog_update_version, fills its title, message and button views, and makes it the content of a
 * new ArtCustomDialog. Button clicks are passed on to the DialogInterface listeners with the
 * dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; the builder itself never dismisses the dialog.
 */
package com.melvolio.o2o.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.R;

/**
 * The "new version" prompt: title, notes, an update button and, if given, a "later" button.
 */
public class UpdaeVersionDialog {

    public static class Builder {
        private final Activity mActivity;
        private String mTitle;
        private String mMessage;
        private String mPositiveText;
        private String mNegativeText;
        private DialogInterface.OnClickListener mPositiveListener;
        private DialogInterface.OnClickListener mNegativeListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public ArtCustomDialog create() {
            // Final so that the click handlers below can hand this same dialog to the listeners.
            final ArtCustomDialog dialog = new ArtCustomDialog(mActivity);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_update_version, null);
            ((TextView) view.findViewById(R.id.tv_update_title)).setText(mTitle);
            ((TextView) view.findViewById(R.id.tv_update_message)).setText(mMessage);
            TextView positive = (TextView) view.findViewById(R.id.tv_update_positive);
            positive.setText(mPositiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read on each click, not at create, so a later
                    // setPositiveButton changes what runs but not the button text; with no
                    // listener set, a click throws NullPointerException.
                    mPositiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            TextView negative = (TextView) view.findViewById(R.id.tv_update_negative);
            // Visibility depends on the listener alone: a negative text without a listener is not
            // shown, while a listener with null text shows an empty button.
            if (mNegativeListener == null) {
                negative.setVisibility(View.GONE);
            } else {
                negative.setText(mNegativeText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNegativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            dialog.setContentView(view);
            return dialog;
        }
    }
}
