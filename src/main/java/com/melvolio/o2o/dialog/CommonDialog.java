/*
 * Builder collects a width and a layout id. create() inflates that layout with no parent and
 * passes it to the private constructor, which sets it as content under the customDialog style.
 * show() applies the stored width, and getView and setOnClickListener search views inside that
 * same inflated layout.
 */
package com.melvolio.o2o.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvolio.o2o.R;

/**
 * A dialog around a given layout, built with Builder (width, layout); its views are reached by
 * id.
 */
public class CommonDialog extends Dialog {

    private final View mView;
    private final int mWidth;

    private CommonDialog(Context context, View view, int width) {
        super(context, R.style.customDialog);
        mView = view;
        mWidth = width;
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // The width is applied after super.show() so the dialog window uses it. Height always
        // wraps content.
        getWindow().setLayout(mWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The unchecked cast lets callers choose T. A wrong type fails with ClassCastException at
        // the caller, and a missing id yields null.
        return (T) mView.findViewById(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        // This throws NullPointerException if viewId is not in the layout.
        mView.findViewById(viewId).setOnClickListener(listener);
    }

    public static class Builder {
        private final Context mContext;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mLayoutId;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setView(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public CommonDialog create() {
            return new CommonDialog(mContext, LayoutInflater.from(mContext).inflate(mLayoutId, null), mWidth);
        }
    }
}
