/*
 * Binds the select-city screen's title, letter index and city list into SelectCityActivity fields,
 * and wires the back image to the no-argument onViewClicked. unbind clears the three fields, then
 * detaches the back listener through the view reference kept here, because the back image is not
 * stored on the activity.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.LetterListView;

/**
 * SelectCityActivity_ViewBinding
 *
 * @description 选择城市界面的ViewBinding
 */

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    private View view_iv_common_back;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // Searches from the window's decor view, so setContentView must have run first or every
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredViewAsType both finds and casts, so the lv_city_letter_list id must point to
        // a LetterListView in the layout.
        target.lvCityLetterList = Utils.findRequiredViewAsType(source, R.id.lv_city_letter_list, "field 'lvCityLetterList'", LetterListView.class);
        target.lvSelectCityList = Utils.findRequiredViewAsType(source, R.id.lv_select_city_list, "field 'lvSelectCityList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        view_iv_common_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        // Unbinding twice throws, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvCityLetterList = null;
        target.lvSelectCityList = null;

        view_iv_common_back.setOnClickListener(null);
        view_iv_common_back = null;
    }
}
