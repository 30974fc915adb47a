/*
 * Fills SpotWorkActivity's view fields from a root view and clears them again on unbind. Each
 * field is found by resource id and cast to its declared widget type. A missing id or a wrong type
 * throws during construction, and the message carries the field name. No listeners are attached
 * here, so unbind only has to null the fields and the target.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

/**
 * Holds the bound activity until unbind; a null value afterwards marks the binding as cleared.
 */
public class SpotWorkActivity_ViewBinding implements Unbinder {
  private SpotWorkActivity target;

  @UiThread
  public SpotWorkActivity_ViewBinding(SpotWorkActivity target) {
    // The root defaults to the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotWorkActivity_ViewBinding(SpotWorkActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing view aborts the rest, leaving every
    // later field unassigned.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.ll_vain = Utils.findRequiredViewAsType(source, R.id.ll_vain, "field 'll_vain'", LinearLayout.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    // vi_line is taken as a plain View, so no cast is checked for it.
    target.vi_line = Utils.findRequiredView(source, R.id.vi_line, "field 'vi_line'");
    target.tv_marks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tv_marks'", TextView.class);
    target.tv_solve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'tv_solve'", TextView.class);
    target.tv_words = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tv_words'", TextView.class);
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rv_media'", RecyclerView.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", LinearLayout.class);
    // The WebView is only referenced here; its settings and content are left to the activity.
    target.wv_guide = Utils.findRequiredViewAsType(source, R.id.wv_guide, "field 'wv_guide'", WebView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotWorkActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the views can be released while the activity object lives on,
    // so the activity must not touch them after unbind.
    target.iv_left = null;
    target.tv_text = null;
    target.iv_chat = null;
    target.iv_call = null;
    target.ll_vain = null;
    target.tv_check = null;
    target.vi_line = null;
    target.tv_marks = null;
    target.tv_solve = null;
    target.tv_words = null;
    target.rv_media = null;
    target.tv_cause = null;
    target.tv_click = null;
    target.ll_guide = null;
    target.wv_guide = null;
    target.rv_title = null;
  }
}
