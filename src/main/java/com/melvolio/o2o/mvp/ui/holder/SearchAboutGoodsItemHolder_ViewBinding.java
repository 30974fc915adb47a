/*
 * Binds the image, introduction, price type, price and sales views of a
 * SearchAboutGoodsItemHolder, and sets them back to null on unbind. Every lookup is required and
 * typed. A missing id, or a view of another class, therefore fails binding with a message naming
 * the field.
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

public class SearchAboutGoodsItemHolder_ViewBinding implements Unbinder {
  private SearchAboutGoodsItemHolder target;

  @UiThread
  public SearchAboutGoodsItemHolder_ViewBinding(SearchAboutGoodsItemHolder target, View source) {
    this.target = target;

    target.ivSearchGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_search_goods_img, "field 'ivSearchGoodsImg'", ImageView.class);
    target.tvGoodsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduce, "field 'tvGoodsIntroduce'", TextView.class);
    target.tvGoodsPriceType = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_type, "field 'tvGoodsPriceType'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvSalesNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_number, "field 'tvSalesNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAboutGoodsItemHolder target = this.target;
    // A second unbind throws, because target is detached before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchGoodsImg = null;
    target.tvGoodsIntroduce = null;
    target.tvGoodsPriceType = null;
    target.tvGoodsPrice = null;
    target.tvSalesNumber = null;
  }
}
