/*
 * Binds the four title-bar views of the chat activity to its fields by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it only works after
 * setContentView; initView therefore calls ButterKnife.bind after the layout has been set.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class GroupChatActivity_ViewBinding implements Unbinder {
    private GroupChatActivity target;

    public GroupChatActivity_ViewBinding(GroupChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has a different type. The
        // quoted field name is used in that error message.
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_member = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'iv_member'", ImageView.class);
        target.iv_orders = Utils.findRequiredViewAsType(source, R.id.iv_orders, "field 'iv_orders'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupChatActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.tv_title = null;
        target.iv_member = null;
        target.iv_orders = null;
    }
}
