/*
 * Binds the second-level goods list screen into GoodsCategorySecondActivity fields: the refresh
 * layout, app bar, toolbar, empty and network placeholders, filter and sort bar, list, banner and
 * buttons. Nine clickable views, counting the back button, all route to one onViewClicked(View)
 * handler, which receives the clicked view. Each clickable view is also held in a view_ field
 * here, so unbind can detach its listener after the target's fields are nulled. Adding a button
 * therefore means a field, a listener block and an unbind line here.
 */
package com.melvolio.o2o.mvp.ui.activity.home.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * GoodsCategorySecondActivity_ViewBinding
 *
 * @description 商品分类列表界面的ViewBinding
 */

public class GoodsCategorySecondActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; its null state is what makes a
     * second unbind throw.
     */
    private GoodsCategorySecondActivity target;

    /**
     * Kept alongside the target's field for the same view, because unbind nulls target first and
     * still needs these references to remove the listeners.
     */
    private View view_btn_back;

    private View view_tv_category;

    private View view_tv_area;

    private View view_tv_smart_sort;

    private View view_tv_brand;

    private View view_tv_publish;

    private View view_iv_changed_list;

    private View view_tv_filtrate;

    private View view_tv_refresh;

    @UiThread
    public GoodsCategorySecondActivity_ViewBinding(GoodsCategorySecondActivity target) {
        // Delegates with the decor view as the search root, so it is only valid once the
        // activity's content view is in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsCategorySecondActivity_ViewBinding(final GoodsCategorySecondActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted field description when an id is missing or the
        // view has the wrong type, so layout changes fail at bind time.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.abl_title = Utils.findRequiredViewAsType(source, R.id.abl_title, "field 'abl_title'", AppBarLayout.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.rl_network = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rl_network'", RelativeLayout.class);
        // The btn_back id lands in a field named iv_back; the field name and the resource id
        // differ, so renaming either one needs care here.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.btn_back, "field 'iv_back'", ImageView.class);
        view_btn_back = view;
        // Each listener captures the final target parameter rather than this.target, so it keeps
        // calling the activity until unbind removes the listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Every clickable view follows the same pattern: find it once, cast it to the field type,
        // remember the raw view for unbind, then attach a debounced listener that forwards the
        // view.
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        view_tv_category = view;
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
        view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tv_brand' and method 'onViewClicked'");
        target.tv_brand = Utils.castView(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        view_tv_brand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'onViewClicked'");
        target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        view_tv_publish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // v_line is bound as a plain View, so any view type in the layout passes the cast.
        target.v_line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'v_line'", View.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tv_filtrate' and method 'onViewClicked'");
        target.tv_filtrate = Utils.castView(view, R.id.tv_filtrate, "field 'tv_filtrate'", TextView.class);
        view_tv_filtrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'onViewClicked'");
        target.tv_refresh = Utils.castView(view, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
        view_tv_refresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The banner is the last binding. If an earlier lookup throws, the fields and listeners
        // set before it stay assigned, while this field and the later ones stay unset.
        target.typePageBanner = Utils.findRequiredViewAsType(source, R.id.type_page_banner, "field 'typePageBanner'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsCategorySecondActivity target = this.target;
        // Guards against a double unbind: target is cleared before any field, so a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen fields assigned in the constructor are nulled here; any new binding needs a
        // matching line in this list.
        target.swipeRefresh = null;
        target.abl_title = null;
        target.rl_empty = null;
        target.rl_network = null;
        target.iv_back = null;
        target.tb_title = null;
        target.tvTitle = null;
        target.tvCategory = null;
        target.tvArea = null;
        target.tvSmartSort = null;
        target.tv_brand = null;
        target.tv_publish = null;
        target.recyclerView = null;
        target.ivChangedList = null;
        target.v_line = null;
        target.tv_filtrate = null;
        target.tv_refresh = null;
        target.typePageBanner = null;

        // Listeners are detached through the saved views rather than the target's fields, which
        // are already null at this point.
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
        view_tv_category.setOnClickListener(null);
        view_tv_category = null;
        view_tv_area.setOnClickListener(null);
        view_tv_area = null;
        view_tv_smart_sort.setOnClickListener(null);
        view_tv_smart_sort = null;
        view_tv_brand.setOnClickListener(null);
        view_tv_brand = null;
        view_tv_publish.setOnClickListener(null);
        view_tv_publish = null;
        view_iv_changed_list.setOnClickListener(null);
        view_iv_changed_list = null;
        view_tv_filtrate.setOnClickListener(null);
        view_tv_filtrate = null;
        view_tv_refresh.setOnClickListener(null);
        view_tv_refresh = null;
    }
}
