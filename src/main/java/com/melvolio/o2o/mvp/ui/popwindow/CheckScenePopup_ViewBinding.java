/*
 * Binds the RecyclerView and save view of CheckScenePopup from a root view by id, each through
 * ButterKnife's Utils.findRequiredViewAsType, and unbind clears both fields. A second unbind finds
 * its target already null and throws IllegalStateException.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class CheckScenePopup_ViewBinding implements Unbinder {
  private CheckScenePopup target;

  @UiThread
  public CheckScenePopup_ViewBinding(CheckScenePopup target, View source) {
    this.target = target;

    target.rv_scene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rv_scene'", RecyclerView.class);
    target.tv_saves = Utils.findRequiredViewAsType(source, R.id.tv_saves, "field 'tv_saves'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckScenePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_scene = null;
    target.tv_saves = null;
  }
}
