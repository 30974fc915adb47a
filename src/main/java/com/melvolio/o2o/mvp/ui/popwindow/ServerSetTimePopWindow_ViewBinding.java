/*
 * Connects the thirteen views that ServerSetTimePopWindow uses, from the reason and notice rows to
 * the time, remarks, word counter and close button. Each id is looked up in the popup's inflated
 * layout. The constructor fails fast if any id is missing or has another view type, so the layout
 * must contain all of them. unbind nulls the same thirteen fields once.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ServerSetTimePopWindow_ViewBinding implements Unbinder {
    private ServerSetTimePopWindow target;

    public ServerSetTimePopWindow_ViewBinding(ServerSetTimePopWindow target, View source) {
        this.target = target;

        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
        target.tv_voices = Utils.findRequiredViewAsType(source, R.id.tv_voices, "field 'tv_voices'", TextView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
        target.tv_called = Utils.findRequiredViewAsType(source, R.id.tv_called, "field 'tv_called'", TextView.class);
        target.tv_phones = Utils.findRequiredViewAsType(source, R.id.tv_phones, "field 'tv_phones'", TextView.class);
        target.tv_server_set_time = Utils.findRequiredViewAsType(source, R.id.tv_server_set_time, "field 'tv_server_set_time'", TextView.class);
        target.ll_check_scene = Utils.findRequiredViewAsType(source, R.id.ll_check_scene, "field 'll_check_scene'", LinearLayout.class);
        target.tv_check_scene = Utils.findRequiredViewAsType(source, R.id.tv_check_scene, "field 'tv_check_scene'", TextView.class);
        // vi_check_scene is a plain View field, so it is looked up without a type cast. The popup
        // shows and hides it together with ll_check_scene.
        target.vi_check_scene = Utils.findRequiredView(source, R.id.vi_check_scene, "field 'vi_check_scene'");
        target.tv_server_set_time_remarks = Utils.findRequiredViewAsType(source, R.id.tv_server_set_time_remarks, "field 'tv_server_set_time_remarks'", EditText.class);
        target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
        target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerSetTimePopWindow target = this.target;
        // The target reference is cleared just below, so a second unbind finds null here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field is null, so popup code that touches a view after
        // unbind would throw NullPointerException.
        target.tv_reason = null;
        target.ll_notice = null;
        target.tv_voices = null;
        target.tv_notice = null;
        target.tv_called = null;
        target.tv_phones = null;
        target.tv_server_set_time = null;
        target.ll_check_scene = null;
        target.tv_check_scene = null;
        target.vi_check_scene = null;
        target.tv_server_set_time_remarks = null;
        target.tv_word_count = null;
        target.btn_close = null;
    }
}
