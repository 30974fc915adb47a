/*
 * Wires the material video screen's player, back button, like, download, content, picture and
 * price views into the activity's fields, and nulls them again in unbind. The one-argument
 * constructor searches the window's decor view. The binding keeps its target only until the first
 * unbind, so it can be unbound once.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * MaterialVideoActivity_ViewBinding
 *
 * @description 素材视频界面的ViewBinding
 */

public class MaterialVideoActivity_ViewBinding implements Unbinder {
    private MaterialVideoActivity target;

    @UiThread
    public MaterialVideoActivity_ViewBinding(MaterialVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialVideoActivity_ViewBinding(MaterialVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or its view is not of the given
        // class, so a layout change must keep these ids and types.
        target.vps_material = Utils.findRequiredViewAsType(source, R.id.vps_material, "field 'vps_material'", JZVideoPlayerStandard.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MaterialVideoActivity target = this.target;
        // A second unbind throws because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vps_material = null;
        target.iv_back = null;
        target.tv_like = null;
        target.tv_download = null;
        target.tv_content = null;
        target.iv_picture = null;
        target.tv_price = null;
    }
}
