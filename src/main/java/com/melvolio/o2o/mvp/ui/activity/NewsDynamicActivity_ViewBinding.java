/*
 * Looks up six views of a NewsDynamicActivity by id and stores them in the activity's fields, then
 * clears those fields when unbound. Both constructors end in the two-argument one, which does
 * every lookup against the given root view. Calling unbind drops the activity reference before
 * clearing the fields, so each binding instance can be unbound only once.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * NewsDynamicActivity_ViewBinding
 *
 * @description 新闻动态界面的ViewBinding
 */

public class NewsDynamicActivity_ViewBinding implements Unbinder {
    private NewsDynamicActivity target;

    @UiThread
    public NewsDynamicActivity_ViewBinding(NewsDynamicActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the activity's whole
        // layout once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDynamicActivity_ViewBinding(NewsDynamicActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from the root or the view is not of the
        // stated type; the quoted field name appears in that error.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.tv_recruit = Utils.findRequiredViewAsType(source, R.id.tv_recruit, "field 'tv_recruit'", TextView.class);
        target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.srl_news = Utils.findRequiredViewAsType(source, R.id.srl_news, "field 'srl_news'", SwipeRefreshLayout.class);
        target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsDynamicActivity target = this.target;
        // A second unbind finds the reference already null and throws, which marks a repeated
        // unbind as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even while the activity instance is still
        // referenced.
        target.ll_title = null;
        target.tv_recruit = null;
        target.tv_dynamic = null;
        target.tv_message = null;
        target.srl_news = null;
        target.rv_news = null;
    }
}
