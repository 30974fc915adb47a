/*
 * Builds a themed dialog from one fixed layout. Callers set an optional title, message, custom
 * body view and up to two buttons on the Builder, then call create(), which inflates the layout,
 * fills or hides each part and wires the buttons. The Builder only stores values, so setter order
 * does not matter, and a later call to the same setter replaces the earlier value. No view is
 * touched until create(). Because the constructors are protected, code outside this package and
 * outside subclasses gets instances only through create().
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.o2o.R;

public class CustomDialog extends Dialog {

    protected CustomDialog(Context context) {
        super(context);
    }

    /**
     * Used by create() with the customDialog style; the other two constructors pass their
     * arguments through to Dialog unchanged.
     */
    protected CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Every setting is a plain field, and each setter returns this so calls can be chained before
     * create().
     */
    public static class Builder {
        private Context context;
        private String message;
        private String confirm_btnText;
        private String cancel_btnText;
        /**
         * 标题
         */
        private String title;
        /**
         * 按钮点击
         */
        private android.content.DialogInterface.OnClickListener confirm_btnClickListener;
        /**
         * Either listener may stay null; the matching button then only dismisses the dialog.
         */
        private android.content.DialogInterface.OnClickListener cancel_btnClickListener;

        /**
         * 自定义部分的view
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the resource id at once through the builder's context; a later
         * setMessage(String) overwrites the result, and the reverse also holds.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * In create() this view is appended as the last child of the ll_customdialog_message
         * container, filling its width and height, so the rest of the layout stays in place.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        /**
         * 确定按钮
         */

        public Builder setPositiveButton(int confirm_btnText, android.content.DialogInterface.OnClickListener confirm_btnClickListener) {
            this.confirm_btnText = (String) context.getText(confirm_btnText);
            this.confirm_btnClickListener = confirm_btnClickListener;
            return this;
        }

        public Builder setPositiveButton(String confirm_btnText, android.content.DialogInterface.OnClickListener confirm_btnClickListener) {
            this.confirm_btnText = confirm_btnText;
            this.confirm_btnClickListener = confirm_btnClickListener;
            return this;
        }


        /**
         * 取消按钮
         */
        public Builder setNegativeButton(String cancel_btnText) {
            // Shows a cancel button whose tap only dismisses the dialog; setting the listener to
            // null here also drops any listener stored by an earlier call.
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnClickListener = null;
            return this;
        }

        public Builder setNegativeButton(int cancel_btnText, android.content.DialogInterface.OnClickListener cancel_btnClickListener) {
            this.cancel_btnText = (String) context.getText(cancel_btnText);
            this.cancel_btnClickListener = cancel_btnClickListener;
            return this;
        }

        public Builder setNegativeButton(String cancel_btnText, android.content.DialogInterface.OnClickListener cancel_btnClickListener) {
            this.cancel_btnText = cancel_btnText;
            this.cancel_btnClickListener = cancel_btnClickListener;
            return this;
        }

        /**
         * Returns a new CustomDialog. Any part whose field is still null is set to GONE. For
         * example, a builder given only setMessage and setPositiveButton yields a dialog with no
         * title, no title divider and no cancel button.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context, R.style.customDialog);

            // Inflating with a null parent ignores the root's own layout attributes; the params
            // passed to addContentView below supply match-parent width and wrap-content height.
            View layout = inflater.inflate(R.layout.layout_customdialog, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tv_customdialog_title))
                        .setText(title);
                ((TextView) layout.findViewById(R.id.tv_customdialog_title))
                        .getPaint().setFakeBoldText(true);
            } else {
                // if no title just set the visibility to GONE
                layout.findViewById(R.id.tv_customdialog_title).setVisibility(
                        View.GONE);
                // The title divider is hidden along with the title so that no stray line is left
                // above the body.
                layout.findViewById(R.id.view_customdialog_title_split).setVisibility(View.GONE);
            }

            // set the confirm button
            if (confirm_btnText != null) {
                ((Button) layout.findViewById(R.id.btn_customdialog_confirm)).setText(confirm_btnText);

                ((Button) layout.findViewById(R.id.btn_customdialog_confirm)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (confirm_btnClickListener != null) {
                            // The listener receives this dialog and BUTTON_POSITIVE, following
                            // DialogInterface's convention; dismiss runs afterwards, so the
                            // listener runs while the dialog is still showing.
                            confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_customdialog_confirm).setVisibility(
                        View.GONE);
                // The split view is hidden only when the confirm button is missing; the cancel
                // branch below hides just its own button.
                layout.findViewById(R.id.view_split_btn).setVisibility(View.GONE);
            }

            // set the cancel button
            if (cancel_btnText != null) {
                ((Button) layout.findViewById(R.id.btn_customdialog_cancel)).setText(cancel_btnText);

                ((Button) layout.findViewById(R.id.btn_customdialog_cancel)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (cancel_btnClickListener != null) {
                            // Same order as the confirm button: the optional listener gets
                            // BUTTON_NEGATIVE, then the dialog is dismissed.
                            cancel_btnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                        dialog.dismiss();
                    }
                });
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_customdialog_cancel).setVisibility(
                        View.GONE);

            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_customdialog_message))
                        .setText(message);
            } else {
                ((TextView) layout.findViewById(R.id.tv_customdialog_message)).setVisibility(
                        View.GONE);
            }
            // set the content View
            if (contentView != null) {
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.ll_customdialog_message)).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
