/*
 * ButterKnife binding for MajorFragment. It binds eight views from the source view into the
 * fragment's fields, among them the SmartRefreshLayout, the list, the network panel and its
 * refresh text. After one unbind those fields are null and the binding holds no target.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * MajorFragment_ViewBinding
 *
 * @description 首页碎片的ViewBinding
 */

public class MajorFragment_ViewBinding implements Unbinder {
    private MajorFragment target;

    /**
     * source must be the fragment's inflated root; all eight ids are resolved under it.
     */
    @UiThread
    public MajorFragment_ViewBinding(MajorFragment target, View source) {
        this.target = target;

        // Each lookup throws on a missing id or a wrong type and names the field; the first
        // failure stops binding, leaving later fields unset.
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.srl_major = Utils.findRequiredViewAsType(source, R.id.srl_major, "field 'srl_major'", SmartRefreshLayout.class);
        target.rv_major = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'rv_major'", RecyclerView.class);
        // rl_network and tv_refresh are required lookups, so both must exist in the layout even
        // while the panel is not shown.
        target.rl_network = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rl_network'", RelativeLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Last of the eight lookups; any view added to the constructor also needs a matching line
        // in unbind.
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MajorFragment target = this.target;
        // target was cleared by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment drops its references
        // to the old views.
        target.rl_root = null;
        target.ll_search = null;
        target.srl_major = null;
        target.rv_major = null;
        target.rl_network = null;
        target.tv_search = null;
        target.iv_back = null;
        target.tv_refresh = null;
    }
}
