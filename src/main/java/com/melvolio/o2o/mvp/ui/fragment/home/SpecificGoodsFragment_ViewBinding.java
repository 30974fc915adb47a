/*
 * Binds SpecificGoodsFragment's list and its pull-to-refresh container from the layout root and
 * clears both on unbind; no listeners are attached.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * SpecificGoodsFragment_ViewBinding
 *
 * @description 商品类型列表碎片的ViewBinding
 */

public class SpecificGoodsFragment_ViewBinding implements Unbinder {
    private SpecificGoodsFragment target;

    @UiThread
    public SpecificGoodsFragment_ViewBinding(SpecificGoodsFragment target, View source) {
        this.target = target;

        // Both ids must exist with these types, or construction stops with an exception that names
        // the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecificGoodsFragment target = this.target;
        // Unbinding works only once: the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
