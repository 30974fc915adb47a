/*
 * Binds the upload-scene screen's title, buttons, two picture grids and their captions into
 * UploadSceneActivity fields by resource id, and clears them again in unbind. The single target
 * reference is the shared state. It is set once in the constructor and nulled by the first unbind,
 * so unbind must run after construction and only once.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class UploadSceneActivity_ViewBinding implements Unbinder {
  private UploadSceneActivity target;

  @UiThread
  public UploadSceneActivity_ViewBinding(UploadSceneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSceneActivity_ViewBinding(UploadSceneActivity target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when an id is missing from the layout, so
    // a layout without any of these ids fails here rather than later.
    target.btnBack = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    target.gv_picture_1 = Utils.findRequiredViewAsType(source, R.id.gv_picture_1, "field 'gv_picture_1'", GridView.class);
    target.gv_picture_2 = Utils.findRequiredViewAsType(source, R.id.gv_picture_2, "field 'gv_picture_2'", GridView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_picture_1 = Utils.findRequiredViewAsType(source, R.id.tv_picture_1, "field 'tv_picture_1'", TextView.class);
    target.tv_picture_2 = Utils.findRequiredViewAsType(source, R.id.tv_picture_2, "field 'tv_picture_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSceneActivity target = this.target;
    // A second unbind throws instead of silently passing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.gv_picture_1 = null;
    target.gv_picture_2 = null;
    target.tv_finish = null;
    target.tv_picture_1 = null;
    target.tv_picture_2 = null;
  }
}
