/*
 * Binds SelectRepairPopup's title text and reason list from the popup's root view. It fails at
 * once if either id is missing or has the wrong view type. unbind clears both fields and drops the
 * held target.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SelectRepairPopup_ViewBinding implements Unbinder {
    private SelectRepairPopup target;

    public SelectRepairPopup_ViewBinding(SelectRepairPopup target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectRepairPopup target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rv_reason = null;
    }
}
