/*
 * Binds the twenty annotated view fields of the spare detail page, each looked up by id under a
 * root view and cast to its field type, and nulls them all in unbind. A binding holds its target
 * until unbind and can be unbound only once; a second call throws.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * 备件详情页ViewBinding
 */
public class SpareDetailActivity_ViewBinding implements Unbinder {

    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    private SpareDetailActivity target;

    @UiThread
    public SpareDetailActivity_ViewBinding(SpareDetailActivity target) {
        // Looks up under the window's decor view, which holds the content view once setContentView
        // has run, as the activity's onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpareDetailActivity_ViewBinding(SpareDetailActivity target, View source) {
        // The target is stored first so that unbind can reach it later.
        this.target = target;

        // A missing or mistyped view makes the lookup fail with the quoted field name in its
        // message, so the layout and the fields must match id for id.
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
        target.tv_spare = Utils.findRequiredViewAsType(source, R.id.tv_spare, "field 'tv_spare'", TextView.class);
        target.tv_spare_copy = Utils.findRequiredViewAsType(source, R.id.tv_spare_copy, "field 'tv_spare_copy'", TextView.class);
        target.tv_forms = Utils.findRequiredViewAsType(source, R.id.tv_forms, "field 'tv_forms'", TextView.class);
        target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_numb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tv_numb'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_site = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tv_site'", TextView.class);
        target.tv_units = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tv_units'", TextView.class);
        target.tv_fedex = Utils.findRequiredViewAsType(source, R.id.tv_fedex, "field 'tv_fedex'", TextView.class);
        target.tv_fedex_copy = Utils.findRequiredViewAsType(source, R.id.tv_fedex_copy, "field 'tv_fedex_copy'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
        target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
        target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
        // ll_verify is the only field cast to LinearLayout; all the others are TextView.
        target.ll_verify = Utils.findRequiredViewAsType(source, R.id.ll_verify, "field 'll_verify'", LinearLayout.class);
        target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
        target.tv_checks = Utils.findRequiredViewAsType(source, R.id.tv_checks, "field 'tv_checks'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared before the field resets run.
        SpareDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the bound views.
        target.tv_order = null;
        target.tv_order_copy = null;
        target.tv_spare = null;
        target.tv_spare_copy = null;
        target.tv_forms = null;
        target.tv_times = null;
        target.tv_name = null;
        target.tv_numb = null;
        target.tv_area = null;
        target.tv_site = null;
        target.tv_units = null;
        target.tv_fedex = null;
        target.tv_fedex_copy = null;
        target.tv_type = null;
        target.tv_spec = null;
        target.tv_mark = null;
        target.tv_verify = null;
        target.ll_verify = null;
        target.tv_return = null;
        target.tv_checks = null;
    }
}
