/*
 * ButterKnife binding for DistributionActivity's refresh layout, empty-state view and list. The
 * views are set when the binding is constructed and cleared by unbind.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * DistributionActivity_ViewBinding
 *
 * @description 我的分销商品界面的ViewBinding
 */

public class DistributionActivity_ViewBinding implements Unbinder {
    private DistributionActivity target;

    @UiThread
    public DistributionActivity_ViewBinding(DistributionActivity target) {
        // Uses the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or the view has another type, so the layout
        // must contain all three views.
        target.srl_distribution = Utils.findRequiredViewAsType(source, R.id.srl_distribution, "field 'srl_distribution'", SwipeRefreshLayout.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.rv_distribution = Utils.findRequiredViewAsType(source, R.id.rv_distribution, "field 'rv_distribution'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DistributionActivity target = this.target;
        // Unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_distribution = null;
        target.rl_empty = null;
        target.rv_distribution = null;
    }
}
