/*
 * Looks up twelve views (labels, values and three row containers) in a view tree and stores each
 * one in the matching field of a WalletDetailActivity. The fields are then cleared again on
 * unbind. Each lookup throws if the id is missing or the view is not of the expected type, so the
 * layout must contain every id listed here.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
    private WalletDetailActivity target;

    /**
     * Uses the activity's window decor view as the root, so the content view has to be set before
     * this runs or the required lookups fail.
     */
    public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns every field from source in a fixed order. The first lookup that fails throws, which
     * leaves any later fields unset.
     */
    public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
        this.target = target;

        target.tv_amount_label = Utils.findRequiredViewAsType(source, R.id.tv_amount_label, "field 'tv_amount_label'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.ll_unlock_time = Utils.findRequiredViewAsType(source, R.id.ll_unlock_time, "field 'll_unlock_time'", LinearLayout.class);
        target.tv_unlock_time = Utils.findRequiredViewAsType(source, R.id.tv_unlock_time, "field 'tv_unlock_time'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.ll_form = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'll_form'", LinearLayout.class);
        target.tv_form = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tv_form'", TextView.class);
        target.ll_bill = Utils.findRequiredViewAsType(source, R.id.ll_bill, "field 'll_bill'", LinearLayout.class);
        target.tv_bill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", TextView.class);
        target.tv_to_detail = Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'tv_to_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        // Keeps the target in a local before nulling the field, so the views can still be cleared.
        // A second call finds the field already null and throws.
        WalletDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_amount_label = null;
        target.tv_amount = null;
        target.tv_type = null;
        target.tv_create_time = null;
        target.ll_unlock_time = null;
        target.tv_unlock_time = null;
        target.tv_id = null;
        target.ll_form = null;
        target.tv_form = null;
        target.ll_bill = null;
        target.tv_bill = null;
        target.tv_to_detail = null;
    }
}
