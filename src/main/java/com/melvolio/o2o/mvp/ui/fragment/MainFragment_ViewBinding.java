/*
 * ButterKnife binding that fills MainFragment's four view fields from the inflated source view and
 * clears them in unbind. An instance can be unbound only once: the target reference is dropped
 * first, so a second unbind throws rather than touching the fragment again.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * MainFragment_ViewBinding
 *
 * @description 旧首页碎片的ViewBinding
 */

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    /**
     * source is the fragment's inflated root, and every id is looked up beneath it.
     */
    @UiThread
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        // Throws if an id is absent or has a different type, naming the field; later fields then
        // stay unset.
        target.rv_main = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rv_main'", RecyclerView.class);
        target.srl_main = Utils.findRequiredViewAsType(source, R.id.srl_main, "field 'srl_main'", SwipeRefreshLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views from a destroyed layout.
        target.rv_main = null;
        target.srl_main = null;
        target.ll_search = null;
        target.tv_search = null;
    }
}
