/*
 * Wires the goods-source screen's views into the activity's fields and clears them again. The
 * one-argument constructor binds against the activity window's decor view; the two-argument one
 * looks up each id in the given root with Butter Knife's findRequiredViewAsType. unbind nulls
 * every field it set and can run only once per binding.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * GoodsSourceActivity_ViewBinding
 *
 * @description 货源界面的ViewBinding
 */

public class GoodsSourceActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private GoodsSourceActivity target;

    @UiThread
    public GoodsSourceActivity_ViewBinding(GoodsSourceActivity target) {
        // Uses the whole window as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSourceActivity_ViewBinding(GoodsSourceActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the error thrown when the view is missing or is not of
        // the given class, so a layout change must keep each id and type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_cooperation = Utils.findRequiredViewAsType(source, R.id.iv_cooperation, "field 'iv_cooperation'", ImageView.class);
        target.iv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'iv_shopping_cart'", ImageView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.srl_goods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srl_goods'", SmartRefreshLayout.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_shopping_cart = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart, "field 'tv_shopping_cart'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsSourceActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer references the activity.
        this.target = null;

        target.iv_back = null;
        target.iv_cooperation = null;
        target.iv_shopping_cart = null;
        target.rl_root = null;
        target.srl_goods = null;
        target.rv_goods = null;
        target.ll_search = null;
        target.tv_search = null;
        target.tv_shopping_cart = null;
    }
}
