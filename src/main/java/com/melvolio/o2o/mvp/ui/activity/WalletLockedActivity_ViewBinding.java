/*
 * Looks up the refresh layout and list of the settling-amounts screen, stores them in
 * WalletLockedActivity's fields, and clears them on unbind. Either lookup throws if its id is
 * missing or the view has another type.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class WalletLockedActivity_ViewBinding implements Unbinder {
    private WalletLockedActivity target;

    /**
     * Uses the window decor view as the root, so setContentView must have run first, as it does in
     * onCreate.
     */
    public WalletLockedActivity_ViewBinding(WalletLockedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletLockedActivity_ViewBinding(WalletLockedActivity target, View source) {
        this.target = target;

        target.sr_fund = Utils.findRequiredViewAsType(source, R.id.sr_fund, "field 'sr_fund'", SmartRefreshLayout.class);
        target.rv_fund = Utils.findRequiredViewAsType(source, R.id.rv_fund, "field 'rv_fund'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Keeps a local copy before dropping the target so both fields can still be cleared. A
        // second call throws.
        WalletLockedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr_fund = null;
        target.rv_fund = null;
    }
}
