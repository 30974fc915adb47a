/*
 * Binds MainActivity's bottom switcher container into its field, from the window's decor view by
 * default, and unbind nulls it again; a second unbind throws IllegalStateException because the
 * first call cleared the target.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Binds the bottom tab bar of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or its view is not a LinearLayout.
    target.mainBottonSwitcherContainer = Utils.findRequiredViewAsType(source, R.id.main_botton_switcher_container, "field 'mainBottonSwitcherContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBottonSwitcherContainer = null;
  }
}
