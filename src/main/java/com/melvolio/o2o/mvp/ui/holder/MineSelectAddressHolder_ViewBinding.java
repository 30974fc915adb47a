/*
 * Connects the seven address-row views of a MineSelectAddressHolder and releases them on unbind:
 * the state icon, phone, name, address, content container, update button and divider. Every lookup
 * is required, so a missing id makes binding fail at once with a message naming the field. unbind
 * may be called only once per binding.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class MineSelectAddressHolder_ViewBinding implements Unbinder {
  private MineSelectAddressHolder target;

  @UiThread
  public MineSelectAddressHolder_ViewBinding(MineSelectAddressHolder target, View source) {
    this.target = target;

    target.ivItemAddresslistState = Utils.findRequiredViewAsType(source, R.id.iv_item_addresslist_state, "field 'ivItemAddresslistState'", ImageView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_address, "field 'tvItemAddress'", TextView.class);
    target.rlItemAddressContent = Utils.findRequiredViewAsType(source, R.id.rl_item_address_content, "field 'rlItemAddressContent'", RelativeLayout.class);
    target.ibItemAddresslistUpdate = Utils.findRequiredViewAsType(source, R.id.ib_item_addresslist_update, "field 'ibItemAddresslistUpdate'", ImageButton.class);
    // The divider is bound as a plain View, so only its presence is checked, not its type.
    target.viewAddressListSplitMl = Utils.findRequiredView(source, R.id.view_address_list_split_ml, "field 'viewAddressListSplitMl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSelectAddressHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing a holder twice. The
    // local copy keeps the holder for the field resets below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemAddresslistState = null;
    target.tvItemAddressPhone = null;
    target.tvItemAddressName = null;
    target.tvItemAddress = null;
    target.rlItemAddressContent = null;
    target.ibItemAddresslistUpdate = null;
    target.viewAddressListSplitMl = null;
  }
}
