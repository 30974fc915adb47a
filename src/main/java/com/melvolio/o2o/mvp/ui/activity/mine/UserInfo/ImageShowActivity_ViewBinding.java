/*
 * Binds the single large image view of the image display activity and closes the loop between tap
 * and handler. Every tap calls onViewClicked with no arguments. unbind, allowed once, clears the
 * field and detaches the listener.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.mvp.ui.widget.SmoothImageView;
import com.melvolio.o2o.R;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  private View view_siv_big_head_img;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    // Throws if siv_big_head_img is absent or is not a SmoothImageView.
    view = Utils.findRequiredView(source, R.id.siv_big_head_img, "field 'sivBigHeadImg' and method 'onViewClicked'");
    target.sivBigHeadImg = Utils.castView(view, R.id.siv_big_head_img, "field 'sivBigHeadImg'", SmoothImageView.class);
    view_siv_big_head_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, which works because this is the only tappable view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivBigHeadImg = null;

    // Removing the listener drops its captured reference to the activity.
    view_siv_big_head_img.setOnClickListener(null);
    view_siv_big_head_img = null;
  }
}
