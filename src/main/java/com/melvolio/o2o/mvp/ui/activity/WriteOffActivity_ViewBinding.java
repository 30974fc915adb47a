/*
 * Assigns WriteOffActivity's WebView and TextView fields from views found by id under a given
 * root, and sets them back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. unbind works once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  public WriteOffActivity_ViewBinding(WriteOffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteOffActivity_ViewBinding(WriteOffActivity target, View source) {
    this.target = target;

    target.wv_apply = Utils.findRequiredViewAsType(source, R.id.wv_apply, "field 'wv_apply'", WebView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
  }

  @Override
  public void unbind() {
    WriteOffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_apply = null;
    target.tv_apply = null;
  }
}
