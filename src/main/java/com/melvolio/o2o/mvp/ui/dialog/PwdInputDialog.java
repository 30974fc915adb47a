/*
 * Dialog built in code with a title, a masked text field, and cancel and confirm buttons stacked
 * vertically. Nothing is checked or sent here: the caller's positive listener reads the field
 * through getEditText, and neither button closes the dialog unless its listener does.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the login password before a withdrawal (WithdrawActivity); the caller reads the field
 * through getEditText and wires both buttons.
 */
public class PwdInputDialog extends Dialog {
    private final EditText mEditText;
    private final Button mPositive;
    private final Button mNegative;

    public PwdInputDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are pixels, so the spacing varies with screen density.
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText("请输入登录密码");
        root.addView(title);
        mEditText = new EditText(activity);
        // TYPE_TEXT_VARIATION_PASSWORD takes effect only together with TYPE_CLASS_TEXT; combined,
        // they mask the typed characters.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(mEditText);
        // Cancel is added before confirm, so in the vertical layout it sits above it.
        mNegative = new Button(activity);
        mNegative.setText("取消");
        root.addView(mNegative);
        mPositive = new Button(activity);
        mPositive.setText("确定");
        root.addView(mPositive);
        setContentView(root);
    }

    /**
     * Returns the live field, so text read later reflects what was typed; clearing it between uses
     * is up to the caller.
     */
    public EditText getEditText() {
        return mEditText;
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        mPositive.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        mNegative.setOnClickListener(listener);
    }
}
