/*
 * Looks up srl_reply, rv_reply and et_content by id in the given root, the window's decor view by
 * default, and assigns them to the activity's fields, failing if any is missing or of the wrong
 * type; unbind nulls them again.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ForumReplyActivity_ViewBinding implements Unbinder {
    private ForumReplyActivity target;

    public ForumReplyActivity_ViewBinding(ForumReplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForumReplyActivity_ViewBinding(ForumReplyActivity target, View source) {
        this.target = target;

        target.srl_reply = Utils.findRequiredViewAsType(source, R.id.srl_reply, "field 'srl_reply'", SwipeRefreshLayout.class);
        target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    public void unbind() {
        ForumReplyActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_reply = null;
        target.rv_reply = null;
        target.et_content = null;
    }
}
