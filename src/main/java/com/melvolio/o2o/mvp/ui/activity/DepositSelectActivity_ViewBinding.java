/*
 * Binds DepositSelectActivity's seven view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so it
 * works only after setContentView has run.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class DepositSelectActivity_ViewBinding implements Unbinder
{
    private DepositSelectActivity target;

    public DepositSelectActivity_ViewBinding(DepositSelectActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public DepositSelectActivity_ViewBinding(DepositSelectActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is not in the layout or the view is not of the stated
        // class, so a layout mismatch surfaces at bind time rather than at first use.
        target.rv_deposit = Utils.findRequiredViewAsType(source, R.id.rv_deposit, "field 'rv_deposit'", RecyclerView.class);
        target.ll_deposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'll_deposit'", LinearLayout.class);
        target.et_deposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'et_deposit'", EditText.class);
        target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
        target.tv_minimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tv_minimum'", TextView.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    }

    @Override
    public void unbind()
    {
        DepositSelectActivity target = this.target;
        // unbind may run only once; a second call throws because the first call cleared the target
        // reference.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_deposit = null;
        target.ll_deposit = null;
        target.et_deposit = null;
        target.tv_deposit = null;
        target.tv_minimum = null;
        target.tv_confirm = null;
        target.tv_explain = null;
    }
}
