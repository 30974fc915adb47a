/*
 * Binds SelectTimePopup's calendar, time label, time SeekBar and confirm button from the popup's
 * root view with ButterKnife. It fails fast if any of the four ids is absent or has another view
 * type. unbind may run at most once; it nulls the four fields and drops the target.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.melvolio.o2o.R;

public class SelectTimePopup_ViewBinding implements Unbinder {
    private SelectTimePopup target;

    public SelectTimePopup_ViewBinding(SelectTimePopup target, View source) {
        this.target = target;

        target.mcv_date = Utils.findRequiredViewAsType(source, R.id.mcv_date, "field 'mcv_date'", MaterialCalendarView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.sb_time = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sb_time'", SeekBar.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectTimePopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The held target is cleared before the fields are nulled, so any later unbind call hits
        // the guard above and throws instead of working on a popup it no longer owns.
        this.target = null;

        target.mcv_date = null;
        target.tv_time = null;
        target.sb_time = null;
        target.tv_confirm = null;
    }
}
