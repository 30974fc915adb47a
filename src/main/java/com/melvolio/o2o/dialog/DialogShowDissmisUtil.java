/*
 * Shows an editable-name dialog and returns the entered text through ICallback. Callers take the
 * shared instance from getDilogInstall and call showLoginPasswordDialog. That method builds a
 * CommonDialog from the input layout, pre-fills the field with the given title, and wires the
 * cancel, OK and dismiss listeners. OK hands the non-empty text and the caller's ContactVo to
 * onSuccess, and every dismissal hides the soft keyboard through hideSoft. dp2px sizes the dialog
 * using the application context's display density.
 */
package com.melvolio.o2o.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jess.arms.utils.UiUtils;
import com.ta.utdid2.android.utils.StringUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ContactVo;

public class DialogShowDissmisUtil {
    /**
     * Created on the first getDilogInstall call and reused by every later call.
     */
    public static DialogShowDissmisUtil dilogUtil;

    /**
     * Each call to showLoginPasswordDialog replaces this with the newly built dialog, and all the
     * listeners reach the dialog through this field.
     */
    private CommonDialog commonLoginPassword;

    /**
     * 获取实例
     */
    public static DialogShowDissmisUtil getDilogInstall() {
        if (dilogUtil == null) {
            dilogUtil = new DialogShowDissmisUtil();
        }
        return dilogUtil;
    }

    /**
     * 修改名称
     */
    public void showLoginPasswordDialog(Context context, String title, ICallback<String> iCallback, ContactVo contactVo) {

        // The dialog is 250 dp wide, converted to pixels by dp2px and truncated by the int cast.
        CommonDialog.Builder builder = new CommonDialog.Builder(context).
                setWidth((int) dp2px(250)).setView(R.layout.dialog_view_input_name);
        commonLoginPassword = builder.create();
        commonLoginPassword.show();
        commonLoginPassword.setOnClickListener(R.id.tv_dilog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonLoginPassword.dismiss();
            }
        });
        // The EditText starts with the title argument, so the current name can be edited in place.
        EditText editTextImage = commonLoginPassword.getView(R.id.et_input_pwd);
        editTextImage.setText(title);
        // Runs on every close, whether from cancel or OK, so the keyboard never stays up after the
        // dialog is gone.
        commonLoginPassword.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoft(context, editTextImage);
            }
        });
        commonLoginPassword.setOnClickListener(R.id.tv_dilog_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input leaves the dialog open and shows a toast; only non-empty text
                // reaches the callback.
                if (!StringUtils.isEmpty(editTextImage.getText().toString())) {
                    commonLoginPassword.dismiss();
                    // The contactVo passed to showLoginPasswordDialog goes back unchanged, so the
                    // callback knows which contact the new name is for.
                    iCallback.onSuccess(editTextImage.getText().toString(), contactVo);
                    editTextImage.setText("");
                } else {
                    UiUtils.makeText("请输入你修改的名称");

                }
            }
        });
    }

    public static float dp2px(float dpValue) {
        final float scale = WEApplication.getContext().getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel when callers cast to int: 250 dp at density 1.5
        // gives 375.5, which casts to 375.
        return dpValue * scale + 0.5f;

    }

    public static void hideSoft(Context context, EditText second_close_volume_edit) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(second_close_volume_edit, InputMethodManager.SHOW_FORCED);
        // Hides the keyboard attached to the field's window.
        inputManager.hideSoftInputFromWindow(second_close_volume_edit.getWindowToken(), 0);
    }
}
