/*
 * Binds the member screen's three views to the activity's fields by id and clears them on unbind.
 * The decor-view constructor only finds them after setContentView has run.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvolio.o2o.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {
    private GroupMemberActivity target;

    public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupMemberActivity_ViewBinding(GroupMemberActivity target, View source) {
        this.target = target;

        target.ll_member = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'll_member'", LinearLayout.class);
        target.sr_member = Utils.findRequiredViewAsType(source, R.id.sr_member, "field 'sr_member'", SmartRefreshLayout.class);
        target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupMemberActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws rather than
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_member = null;
        target.sr_member = null;
        target.rv_member = null;
    }
}
