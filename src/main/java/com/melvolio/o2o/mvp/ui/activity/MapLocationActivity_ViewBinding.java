/*
 * Finds MapLocationActivity's map, address field and save button by id and assigns them to its
 * fields, then clears them on unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup fails naming the field when the id is missing or the view has another type.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melvolio.o2o.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
  private MapLocationActivity target;

  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
    this.target = target;

    target.mv_map = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mv_map'", MapView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    MapLocationActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mv_map = null;
    target.et_address = null;
    target.tv_save = null;
  }
}
