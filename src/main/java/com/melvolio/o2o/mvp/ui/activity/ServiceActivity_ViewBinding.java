/*
 * Binds six TextViews of a ServiceActivity to its grade and count fields and sets them back to
 * null on unbind. Each lookup is required and typed, so a layout without one of these ids, or with
 * another view type at one of them, fails during binding instead of later when a field is used.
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
 * ServiceActivity_ViewBinding
 *
 * @description 合作商服务主页的ViewBinding
 */

public class ServiceActivity_ViewBinding implements Unbinder {
    private ServiceActivity target;

    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity target) {
        // Searches the activity's whole window for the ids, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
        this.target = target;

        target.tv_store_grade = Utils.findRequiredViewAsType(source, R.id.tv_store_grade, "field 'tv_store_grade'", TextView.class);
        target.tv_seller_grade = Utils.findRequiredViewAsType(source, R.id.tv_seller_grade, "field 'tv_seller_grade'", TextView.class);
        target.tv_repair_grade = Utils.findRequiredViewAsType(source, R.id.tv_repair_grade, "field 'tv_repair_grade'", TextView.class);
        target.tv_view_number = Utils.findRequiredViewAsType(source, R.id.tv_view_number, "field 'tv_view_number'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_money_number = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tv_money_number'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceActivity target = this.target;
        // Unbinding twice throws, because target is cleared before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_store_grade = null;
        target.tv_seller_grade = null;
        target.tv_repair_grade = null;
        target.tv_view_number = null;
        target.tv_order_number = null;
        target.tv_money_number = null;
    }
}
