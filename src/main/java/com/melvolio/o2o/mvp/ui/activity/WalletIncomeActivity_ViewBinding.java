/*
 * Looks up the four views of the income screen (period label, total, refresh layout and list) and
 * stores them in WalletIncomeActivity's fields, then clears them on unbind. Each lookup throws if
 * the id is missing or the view has another type.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class WalletIncomeActivity_ViewBinding implements Unbinder {
    private WalletIncomeActivity target;

    /**
     * Uses the window decor view as the root, so the content view must already be set. initView
     * calls this through ButterKnife.bind after setContentView.
     */
    public WalletIncomeActivity_ViewBinding(WalletIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * sr_fund and rv_fund are bound here, and initView then relies on them as the inflation parent
     * and adapter host.
     */
    public WalletIncomeActivity_ViewBinding(WalletIncomeActivity target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_fund = Utils.findRequiredViewAsType(source, R.id.tv_fund, "field 'tv_fund'", TextView.class);
        target.sr_fund = Utils.findRequiredViewAsType(source, R.id.sr_fund, "field 'sr_fund'", SmartRefreshLayout.class);
        target.rv_fund = Utils.findRequiredViewAsType(source, R.id.rv_fund, "field 'rv_fund'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy allows the fields to be cleared after the target reference is dropped.
        // Calling this twice throws.
        WalletIncomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.tv_fund = null;
        target.sr_fund = null;
        target.rv_fund = null;
    }
}
