/*
 * Links the views of an order row to OrderCommonItemHolder's fields and later undoes that link.
 * The constructor finds each view id in the source view and assigns it, cast to its type, to the
 * matching field. unbind sets every one of those fields to null and drops the holder reference, so
 * it can run only once.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class OrderCommonItemHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value marks the bindings as already cleared.
   */
  private OrderCommonItemHolder target;

  @UiThread
  public OrderCommonItemHolder_ViewBinding(OrderCommonItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another class; the quoted field name is what that error message shows.
    target.ivOrderItemHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_order_item_head_img, "field 'ivOrderItemHeadImg'", ImageView.class);
    target.tvOrderItemUsername = Utils.findRequiredViewAsType(source, R.id.tv_order_item_username, "field 'tvOrderItemUsername'", TextView.class);
    target.ivUserIdentificationType = Utils.findRequiredViewAsType(source, R.id.iv_user_identification_type, "field 'ivUserIdentificationType'", ImageView.class);
    target.tvOrderItemDealStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_item_deal_status, "field 'tvOrderItemDealStatus'", TextView.class);
    target.ivOrderGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_img, "field 'ivOrderGoodsImg'", ImageView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_model, "field 'tvOrderGoodsModel'", TextView.class);
    target.tvOrderGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_number, "field 'tvOrderGoodsNumber'", TextView.class);
    target.tvOrderGoodsColor = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_color, "field 'tvOrderGoodsColor'", TextView.class);
    target.tvOrderGoodsFault = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_fault, "field 'tvOrderGoodsFault'", TextView.class);
    target.tvOrderCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'", TextView.class);
    target.tvOrderReadPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_read_price, "field 'tvOrderReadPrice'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderToPay = Utils.findRequiredViewAsType(source, R.id.tv_order_to_pay, "field 'tvOrderToPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommonItemHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding object no longer
    // holds the holder once unbind returns.
    this.target = null;

    // With the fields nulled the holder no longer references the views; any use of them after
    // unbind throws NullPointerException.
    target.ivOrderItemHeadImg = null;
    target.tvOrderItemUsername = null;
    target.ivUserIdentificationType = null;
    target.tvOrderItemDealStatus = null;
    target.ivOrderGoodsImg = null;
    target.tvOrderNumber = null;
    target.tvOrderPrice = null;
    target.tvOrderGoodsModel = null;
    target.tvOrderGoodsNumber = null;
    target.tvOrderGoodsColor = null;
    target.tvOrderGoodsFault = null;
    target.tvOrderCreatedTime = null;
    target.tvOrderReadPrice = null;
    target.tvOrderStatus = null;
    target.tvOrderToPay = null;
  }
}
