/*
 * Binds seventeen views of a BrandGoodsActivity to its fields and clears them again. The
 * constructors look up each view by resource id inside a source view and store the activity. A
 * view that is missing or has the wrong class makes the lookup fail at once. unbind nulls every
 * field and the stored reference, so it can succeed only once per binding.
 */
package com.melvolio.o2o.mvp.ui.activity;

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
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * BrandGoodsActivity_ViewBinding
 *
 * @description 品牌商品界面的ViewBinding
 */

public class BrandGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is how a second unbind is detected.
     */
    private BrandGoodsActivity target;

    @UiThread
    public BrandGoodsActivity_ViewBinding(BrandGoodsActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandGoodsActivity_ViewBinding(BrandGoodsActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error ButterKnife raises when the id is
        // missing or the view has a different class.
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.rl_avatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rl_avatar'", RelativeLayout.class);
        target.srl_brand = Utils.findRequiredViewAsType(source, R.id.srl_brand, "field 'srl_brand'", SwipeRefreshLayout.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
        target.abl_title = Utils.findRequiredViewAsType(source, R.id.abl_title, "field 'abl_title'", AppBarLayout.class);
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", Toolbar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.rl_network = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rl_network'", RelativeLayout.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrandGoodsActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Nulling each field drops the activity's references to these views; any code that reads
        // them after unbinding sees null.
        target.rl_empty = null;
        target.rl_avatar = null;
        target.srl_brand = null;
        target.iv_avatar = null;
        target.iv_picture = null;
        target.iv_back = null;
        target.rv_brand = null;
        target.abl_title = null;
        target.tb_title = null;
        target.tv_name = null;
        target.tv_type = null;
        target.tv_description = null;
        target.tv_title = null;
        target.tv_all = null;
        target.tv_price = null;
        target.rl_network = null;
        target.tv_refresh = null;
    }
}
