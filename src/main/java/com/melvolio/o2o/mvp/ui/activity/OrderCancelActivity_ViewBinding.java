/*
 * Finds the content text view of an OrderCancelActivity and stores it in the activity's field.
 * unbind clears that field again, and it can be called only once per instance.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * OrderCancelActivity_ViewBinding
 *
 * @description  订单取消界面的ViewBinding
 */

public class OrderCancelActivity_ViewBinding implements Unbinder {
    private OrderCancelActivity target;

    @UiThread
    public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderCancelActivity_ViewBinding(OrderCancelActivity target, View source) {
        this.target = target;

        // Fails at once with the quoted field name if tv_content is missing or is not a TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderCancelActivity target = this.target;
        // Nulling the reference before clearing the field makes any repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
    }
}
