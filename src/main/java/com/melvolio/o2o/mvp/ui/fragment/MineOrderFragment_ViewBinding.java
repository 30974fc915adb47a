/*
 * Fills MineOrderFragment's bound view fields from an inflated layout and clears them again on
 * unbind. The constructor runs when ButterKnife.bind is called with the fragment and its root
 * view, and unbind undoes that work once.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MineOrderFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value afterwards marks the bindings as cleared.
     */
    private MineOrderFragment target;

    @UiThread
    public MineOrderFragment_ViewBinding(MineOrderFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the field's type. The
        // quoted field name goes into the exception thrown when a required view is missing or of
        // another type, so every id here must exist in the layout being bound.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.rg_class = Utils.findRequiredViewAsType(source, R.id.rg_class, "field 'rg_class'", RadioGroup.class);
        target.rb_order = Utils.findRequiredViewAsType(source, R.id.rb_order, "field 'rb_order'", RadioButton.class);
        target.rb_goods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rb_goods'", RadioButton.class);
        target.rb_share = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rb_share'", RadioButton.class);
        target.vp_class = Utils.findRequiredViewAsType(source, R.id.vp_class, "field 'vp_class'", ViewPager.class);
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
        target.tv_state_1 = Utils.findRequiredViewAsType(source, R.id.tv_state_1, "field 'tv_state_1'", TextView.class);
        target.tv_state_2 = Utils.findRequiredViewAsType(source, R.id.tv_state_2, "field 'tv_state_2'", TextView.class);
        target.tv_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tv_count_2'", TextView.class);
        target.tv_state_3 = Utils.findRequiredViewAsType(source, R.id.tv_state_3, "field 'tv_state_3'", TextView.class);
        target.tv_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tv_count_3'", TextView.class);
        target.tv_state_4 = Utils.findRequiredViewAsType(source, R.id.tv_state_4, "field 'tv_state_4'", TextView.class);
        target.tv_count_4 = Utils.findRequiredViewAsType(source, R.id.tv_count_4, "field 'tv_count_4'", TextView.class);
        target.tv_state_5 = Utils.findRequiredViewAsType(source, R.id.tv_state_5, "field 'tv_state_5'", TextView.class);
        target.tv_count_5 = Utils.findRequiredViewAsType(source, R.id.tv_count_5, "field 'tv_count_5'", TextView.class);
        target.tv_state_6 = Utils.findRequiredViewAsType(source, R.id.tv_state_6, "field 'tv_state_6'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MineOrderFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind fail with
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to these views; any later use of them
        // in MineOrderFragment throws NullPointerException.
        target.ll_title = null;
        target.rg_class = null;
        target.rb_order = null;
        target.rb_goods = null;
        target.rb_share = null;
        target.vp_class = null;
        target.ll_state = null;
        target.tv_state_1 = null;
        target.tv_state_2 = null;
        target.tv_count_2 = null;
        target.tv_state_3 = null;
        target.tv_count_3 = null;
        target.tv_state_4 = null;
        target.tv_count_4 = null;
        target.tv_state_5 = null;
        target.tv_count_5 = null;
        target.tv_state_6 = null;
    }
}
