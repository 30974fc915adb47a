/*
 * Fills SelectRepairWayActivity's title, submit text, three radio buttons, their RadioGroup and
 * the back button. Only the back button gets a click listener, which calls the no-argument
 * onViewClicked(). Nothing here listens for radio selection, so the activity has to read or watch
 * rg itself. unbind clears all seven fields and the one listener, and it may run only once.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class SelectRepairWayActivity_ViewBinding implements Unbinder {
  private SelectRepairWayActivity target;

  private View view_btn_back;

  @UiThread
  public SelectRepairWayActivity_ViewBinding(SelectRepairWayActivity target) {
    // Looks views up under the decor view; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRepairWayActivity_ViewBinding(final SelectRepairWayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActionSubmit = Utils.findRequiredViewAsType(source, R.id.tv_action_submit, "field 'tvActionSubmit'", TextView.class);
    target.rbHomeRepair = Utils.findRequiredViewAsType(source, R.id.rb_home_repair, "field 'rbHomeRepair'", RadioButton.class);
    target.rbShopRepair = Utils.findRequiredViewAsType(source, R.id.rb_shop_repair, "field 'rbShopRepair'", RadioButton.class);
    target.rbEmsRepair = Utils.findRequiredViewAsType(source, R.id.rb_ems_repair, "field 'rbEmsRepair'", RadioButton.class);
    // The group is only bound here; no checked-change listener is attached in this class.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Back is stored as an ImageView field and also gets the click listener; if the view with this
    // id is not an ImageView, the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRepairWayActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvActionSubmit = null;
    target.rbHomeRepair = null;
    target.rbShopRepair = null;
    target.rbEmsRepair = null;
    target.rg = null;
    target.btnBack = null;

    // The listener captures the activity, so it is removed to let the activity be released.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
