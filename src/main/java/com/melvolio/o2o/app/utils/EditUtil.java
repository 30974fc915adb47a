package com.melvolio.o2o.app.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input rules of form fields.
 */
public class EditUtil {

    /**
     * Lets the field take an amount: digits with at most two decimal places, no leading dot.
     */
    public static void setPriceRule(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                return result.isEmpty() || result.matches("^\\d+(\\.\\d{0,2})?$") ? null : "";
            }
        }});
    }
}
