/*
 * Connects SearchAboutGoodsFragment's layout to its fields and its single click handler. Eight
 * views are looked up under the root. Six of them (tv_category, tv_area, tv_smart_sort,
 * iv_changed_list, tv_filtrate and tv_brand) also get a debounced listener that forwards the
 * clicked view to target.onViewClicked, and the binder keeps those six itself. unbind nulls the
 * eight fragment fields, then removes the six listeners through the kept references.
 */
package com.melvolio.o2o.mvp.ui.fragment.home.search;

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
 * SearchAboutGoodsFragment_ViewBinding
 *
 * @description 搜索商品结果碎片的ViewBinding
 */

public class SearchAboutGoodsFragment_ViewBinding implements Unbinder {
    private SearchAboutGoodsFragment target;

    /**
     * References to the clickable views, owned by the binder, so removing listeners in unbind does
     * not depend on the fragment fields, which are cleared first.
     */
    private View view_tv_category;

    private View view_tv_area;

    private View view_tv_smart_sort;

    private View view_iv_changed_list;

    private View view_tv_filtrate;

    private View view_tv_brand;

    /**
     * target is final so the anonymous listeners can capture it.
     */
    @UiThread
    public SearchAboutGoodsFragment_ViewBinding(final SearchAboutGoodsFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the id is missing, and the cast fails if the view is not a TextView.
        // Either way construction stops and the later views stay unbound.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        view_tv_category = view;
        // A tap that arrives before the main thread runs the re-enable posted by the previous
        // debounced click is dropped, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        view_tv_area = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_smart_sort, "field 'tvSmartSort' and method 'onViewClicked'");
        target.tvSmartSort = Utils.castView(view, R.id.tv_smart_sort, "field 'tvSmartSort'", TextView.class);
        view_tv_smart_sort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerView and, further down, swipeRefresh are fields only and get no listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_changed_list, "field 'ivChangedList' and method 'onViewClicked'");
        target.ivChangedList = Utils.castView(view, R.id.iv_changed_list, "field 'ivChangedList'", ImageView.class);
        view_iv_changed_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // tv_filtrate and tv_brand are assigned directly, so the fragment must declare fields with
        // exactly these names.
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onViewClicked'");
        target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
        view_tv_filtrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tv_brand' and method 'onViewClicked'");
        target.tv_brand = Utils.castView(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        view_tv_brand = view;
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
        SearchAboutGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCategory = null;
        target.tvArea = null;
        target.tvSmartSort = null;
        target.recyclerView = null;
        target.ivChangedList = null;
        target.swipeRefresh = null;
        target.tv_filtrate = null;
        target.tv_brand = null;

        // Each clickable view loses its listener, which had captured target, and the binder drops
        // its reference to the view. A repeated call never gets this far because it fails at the
        // target check.
        view_tv_category.setOnClickListener(null);
        view_tv_category = null;
        view_tv_area.setOnClickListener(null);
        view_tv_area = null;
        view_tv_smart_sort.setOnClickListener(null);
        view_tv_smart_sort = null;
        view_iv_changed_list.setOnClickListener(null);
        view_iv_changed_list = null;
        view_tv_filtrate.setOnClickListener(null);
        view_tv_filtrate = null;
        view_tv_brand.setOnClickListener(null);
        view_tv_brand = null;
    }
}
