/*
 * Binds the search screen's keyword field, view pager and two clickable views into SearchActivity
 * fields. Clicks on the search icon, the type selector and the cancel text all go to one
 * onViewClicked(View) handler, which receives the clicked view to tell them apart. Three view
 * references are kept beside target so unbind can strip their listeners. The cancel text has no
 * field on the activity, so its only reference is the one held here.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.NoScrollViewPager;

/**
 * SearchActivity_ViewBinding
 *
 * @description 搜索界面的ViewBinding
 */

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view_iv_search_img;

    private View view_tv_search_select_type;

    private View view_tv_search_cancel;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_search_keyword, "field 'etSearchKeyword'", EditText.class);
        // A single lookup serves both the field and the click handler; castView then checks that
        // the found view is an ImageView and fails with the field name if it is not.
        view = Utils.findRequiredView(source, R.id.iv_search_img, "field 'ivSearchImg' and method 'onViewClicked'");
        target.ivSearchImg = Utils.castView(view, R.id.iv_search_img, "field 'ivSearchImg'", ImageView.class);
        view_iv_search_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchVp = Utils.findRequiredViewAsType(source, R.id.search_vp, "field 'searchVp'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_search_select_type, "field 'tvSearchSelectType' and method 'onViewClicked'");
        target.tvSearchSelectType = Utils.castView(view, R.id.tv_search_select_type, "field 'tvSearchSelectType'", TextView.class);
        view_tv_search_select_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel text is looked up only for its click, so it is never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
        view_tv_search_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchKeyword = null;
        target.ivSearchImg = null;
        target.searchVp = null;
        target.tvSearchSelectType = null;

        // Listeners are removed after the fields are nulled. Each listener captures target, so
        // leaving them attached would keep the activity reachable from its views.
        view_iv_search_img.setOnClickListener(null);
        view_iv_search_img = null;
        view_tv_search_select_type.setOnClickListener(null);
        view_tv_search_select_type = null;
        view_tv_search_cancel.setOnClickListener(null);
        view_tv_search_cancel = null;
    }
}
