/*
 * Binds tp_freaks and vp_freaks to the activity's fields by id from the given root, the window's
 * decor view by default, throwing if either is missing or mistyped; unbind nulls both fields and
 * throws if called a second time.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.viewpagerindicator.TabPageIndicator;

public class FreaksOrderActivity_ViewBinding implements Unbinder {
    private FreaksOrderActivity target;

    public FreaksOrderActivity_ViewBinding(FreaksOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreaksOrderActivity_ViewBinding(FreaksOrderActivity target, View source) {
        this.target = target;

        target.tp_freaks = Utils.findRequiredViewAsType(source, R.id.tp_freaks, "field 'tp_freaks'", TabPageIndicator.class);
        target.vp_freaks = Utils.findRequiredViewAsType(source, R.id.vp_freaks, "field 'vp_freaks'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FreaksOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tp_freaks = null;
        target.vp_freaks = null;
    }
}
