/*
 * Binds the goods-category screen's tab strip and view pager into GoodsCategoryActivity fields and
 * wires the back image to onViewClicked. unbind nulls those fields and detaches the listener
 * through the view kept here, because the back image has no field of its own on the target.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

/**
 * GoodsCategoryActivity_ViewBinding
 *
 * @description 商品类型界面的ViewBinding
 */

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
    private GoodsCategoryActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity has no field for this view.
     */
    private View view_iv_common_back;

    @UiThread
    public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.orderPagerTitleStrip = Utils.findRequiredViewAsType(source, R.id.order_pager_title_strip, "field 'orderPagerTitleStrip'", PagerSlidingTabStrip.class);
        target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClicked'");
        view_iv_common_back = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap calls onViewClicked once.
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
        GoodsCategoryActivity target = this.target;
        // Throws on a second unbind instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderPagerTitleStrip = null;
        target.orderViewPager = null;

        view_iv_common_back.setOnClickListener(null);
        view_iv_common_back = null;
    }
}
