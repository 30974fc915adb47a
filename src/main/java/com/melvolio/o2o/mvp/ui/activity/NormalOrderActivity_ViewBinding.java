/*
 * Looks up the tab indicator and the view pager of a NormalOrderActivity by id and stores them in
 * its fields. unbind clears both fields again. The activity reference is nulled first, so a second
 * unbind throws.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.viewpagerindicator.TabPageIndicator;

/**
 * NormalOrderActivity_ViewBinding
 *
 * @description 普通订单流程界面的ViewBinding
 */

public class NormalOrderActivity_ViewBinding implements Unbinder {
    private NormalOrderActivity target;

    @UiThread
    public NormalOrderActivity_ViewBinding(NormalOrderActivity target) {
        // Delegates with the window's decor view as the root, so the whole content layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalOrderActivity_ViewBinding(NormalOrderActivity target, View source) {
        this.target = target;

        // Throws at once if either id is missing or the view has another type, which keeps the
        // activity from running with null views.
        target.tp_normal = Utils.findRequiredViewAsType(source, R.id.tp_normal, "field 'tp_normal'", TabPageIndicator.class);
        target.vp_normal = Utils.findRequiredViewAsType(source, R.id.vp_normal, "field 'vp_normal'", ViewPager.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        NormalOrderActivity target = this.target;
        // Because the reference was nulled on the first call, any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tp_normal = null;
        target.vp_normal = null;
    }
}
