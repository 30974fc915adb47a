/*
 * Binds the six annotated view fields of the site work page to views found under a root view, and
 * clears them again in unbind, which may run only once per binding.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

/**
 * 现场服务流程管理页面ViewBinding
 */
public class SiteWorkActivity_ViewBinding implements Unbinder {

    private SiteWorkActivity target;

    @UiThread
    public SiteWorkActivity_ViewBinding(SiteWorkActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SiteWorkActivity_ViewBinding(SiteWorkActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field type; the quoted text names
        // the field in the error raised when the view is missing or of the wrong type.
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
        target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tv_process'", TextView.class);
        target.sr_work = Utils.findRequiredViewAsType(source, R.id.sr_work, "field 'sr_work'", SmartRefreshLayout.class);
        target.rv_work = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rv_work'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteWorkActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.iv_chat = null;
        target.iv_call = null;
        target.tv_process = null;
        target.sr_work = null;
        target.rv_work = null;
    }
}
