/*
 * Binds DepositStatusActivity's image field and three text fields to the views with the same ids,
 * and nulls them on unbind; the one-argument constructor searches the activity window's decor
 * view, so the layout must already be set.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class DepositStatusActivity_ViewBinding implements Unbinder
{
    private DepositStatusActivity target;

    public DepositStatusActivity_ViewBinding(DepositStatusActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public DepositStatusActivity_ViewBinding(DepositStatusActivity target, View source)
    {
        this.target = target;

        // A missing view, or one of another class, makes the lookup throw at bind time.
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
        target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", TextView.class);
        target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
    }

    @Override
    public void unbind()
    {
        DepositStatusActivity target = this.target;
        // unbind may run only once; later calls throw because the first call cleared the target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_picture = null;
        target.tv_head = null;
        target.tv_body = null;
        target.tv_action = null;
    }
}
