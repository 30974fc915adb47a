/*
 * Connects HomeFragment's layout to its fields and to its click handler. The constructor looks up
 * nine views under the root and stores them in the fragment. For six of them it also attaches a
 * debounced listener that passes the clicked view to target.onViewClicked, and the binder keeps
 * those six views in its own fields. unbind clears the fragment fields, then detaches the six
 * listeners through the kept references and drops them.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * HomeFragment_ViewBinding
 *
 * @description 旧首页碎片的ViewBinding
 */

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * One field for each clickable view, held apart from the fragment's fields so unbind can still
     * remove its listener after those are nulled.
     */
    private View view_iv_more;

    private View view_tv_home_address;

    private View view_tv_home_search_end;

    private View view_iv_setting;

    private View view_iv_scan;

    private View view_iv_home_btn_top;

    /**
     * target is final because each anonymous listener captures it.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails on a missing id, and castView then fails if the view is not an
        // ImageView. The message names both the field and the click method it serves.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view_iv_more = view;
        // A tap that arrives before the main thread has run the re-enable posted by the previous
        // debounced click is dropped, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six handlers share one method. It receives the clicked view, whose id tells
                // them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress' and method 'onViewClicked'");
        target.tvHomeAddress = Utils.castView(view, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        view_tv_home_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_search_end, "field 'tvHomeSearchEnd' and method 'onViewClicked'");
        target.tvHomeSearchEnd = Utils.castView(view, R.id.tv_home_search_end, "field 'tvHomeSearchEnd'", TextView.class);
        view_tv_home_search_end = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view_iv_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view_iv_scan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // homeTab is bound as a plain View, so any view type under this id passes the check.
        target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", View.class);
        view = Utils.findRequiredView(source, R.id.iv_home_btn_top, "field 'ivHomeBtnTop' and method 'onViewClicked'");
        target.ivHomeBtnTop = Utils.castView(view, R.id.iv_home_btn_top, "field 'ivHomeBtnTop'", ImageView.class);
        view_iv_home_btn_top = view;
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
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMore = null;
        target.tvHomeAddress = null;
        target.tvHomeSearchEnd = null;
        target.ivSetting = null;
        target.ivScan = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.homeTab = null;
        target.ivHomeBtnTop = null;

        // Listeners are removed after the fragment fields are nulled, which works because the
        // binder holds its own references. Removing them stops the views from keeping the fragment
        // reachable through the captured target.
        view_iv_more.setOnClickListener(null);
        view_iv_more = null;
        view_tv_home_address.setOnClickListener(null);
        view_tv_home_address = null;
        view_tv_home_search_end.setOnClickListener(null);
        view_tv_home_search_end = null;
        view_iv_setting.setOnClickListener(null);
        view_iv_setting = null;
        view_iv_scan.setOnClickListener(null);
        view_iv_scan = null;
        view_iv_home_btn_top.setOnClickListener(null);
        view_iv_home_btn_top = null;
    }
}
