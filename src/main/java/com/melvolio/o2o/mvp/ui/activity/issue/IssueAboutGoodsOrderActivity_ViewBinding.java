/*
 * Fills the goods-order screen's view fields on IssueAboutGoodsOrderActivity and sends clicks from
 * seven views to the activity's onViewClicked(View), which gets the clicked view so it can branch
 * on its id. The constructor looks up every id under one root view. Each required lookup throws if
 * the id is missing, and the description string names the field or method in that error. unbind
 * reverses the work once: it clears the fields, then detaches and drops the seven click views it
 * kept.
 */
package com.melvolio.o2o.mvp.ui.activity.issue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.mvp.ui.widget.NestedGridView;
import com.melvolio.o2o.R;

public class IssueAboutGoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets this to null, which is also how a second unbind is
   * detected.
   */
  private IssueAboutGoodsOrderActivity target;

  /**
   * Each view_ field is kept only so unbind can remove that view's click listener.
   */
  private View view_tv_select_img;

  /**
   * hm_location, tv_order_issue and btn_back have no activity field, so these references are the
   * only handle on them for unbind.
   */
  private View view_hm_location;

  private View view_tv_choice_category;

  private View view_tv_goods_need_type;

  private View view_tv_new;

  private View view_tv_order_issue;

  private View view_btn_back;

  @UiThread
  public IssueAboutGoodsOrderActivity_ViewBinding(IssueAboutGoodsOrderActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueAboutGoodsOrderActivity_ViewBinding(final IssueAboutGoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_choice_category, "field 'tvChoiceCategory' and method 'onViewClicked'");
    target.tvChoiceCategory = Utils.castView(view, R.id.tv_choice_category, "field 'tvChoiceCategory'", TextView.class);
    view_tv_choice_category = view;
    // The debouncing listener ignores a repeat click until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can tell the seven sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etOrderTitle = Utils.findRequiredViewAsType(source, R.id.et_order_title, "field 'etOrderTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_img, "field 'tvSelectImg' and method 'onViewClicked'");
    target.tvSelectImg = Utils.castView(view, R.id.tv_select_img, "field 'tvSelectImg'", TextView.class);
    view_tv_select_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvSelectedImg = Utils.findRequiredViewAsType(source, R.id.gv_selected_img, "field 'gvSelectedImg'", NestedGridView.class);
    target.etOrderMessage = Utils.findRequiredViewAsType(source, R.id.et_order_message, "field 'etOrderMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'onViewClicked'");
    target.tv_new = Utils.castView(view, R.id.tv_new, "field 'tv_new'", TextView.class);
    view_tv_new = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_need_type, "field 'tvGoodsNeedType' and method 'onViewClicked'");
    target.tvGoodsNeedType = Utils.castView(view, R.id.tv_goods_need_type, "field 'tvGoodsNeedType'", TextView.class);
    view_tv_goods_need_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_num_label, "field 'tvGoodsNumLabel'", TextView.class);
    target.etOldGoodsNumber = Utils.findRequiredViewAsType(source, R.id.et_old_goods_number, "field 'etOldGoodsNumber'", EditText.class);
    target.tvPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_price_label, "field 'tvPriceLabel'", TextView.class);
    target.etOldGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_old_goods_price, "field 'etOldGoodsPrice'", EditText.class);
    target.etOldGoodsPriceOld = Utils.findRequiredViewAsType(source, R.id.et_old_goods_price_old, "field 'etOldGoodsPriceOld'", EditText.class);
    target.etOldGoodsFreight = Utils.findRequiredViewAsType(source, R.id.et_old_goods_freight, "field 'etOldGoodsFreight'", EditText.class);
    target.tv_publish_type = Utils.findRequiredViewAsType(source, R.id.tv_publish_type, "field 'tv_publish_type'", TextView.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.hm_location, "method 'onViewClicked'");
    view_hm_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_issue, "method 'onViewClicked'");
    view_tv_order_issue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueAboutGoodsOrderActivity target = this.target;
    // Because target was nulled by the first call, calling unbind twice throws rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity stops holding views after its layout is gone.
    target.tvTitle = null;
    target.tvChoiceCategory = null;
    target.tvAddress = null;
    target.etOrderTitle = null;
    target.tvSelectImg = null;
    target.gvSelectedImg = null;
    target.etOrderMessage = null;
    target.tv_new = null;
    target.tvGoodsNeedType = null;
    target.tvGoodsNumLabel = null;
    target.etOldGoodsNumber = null;
    target.tvPriceLabel = null;
    target.etOldGoodsPrice = null;
    target.etOldGoodsPriceOld = null;
    target.etOldGoodsFreight = null;
    target.tv_publish_type = null;

    // Listeners are removed as well, because each anonymous listener captures the activity and
    // would keep it reachable from these views.
    view_tv_select_img.setOnClickListener(null);
    view_tv_select_img = null;
    view_hm_location.setOnClickListener(null);
    view_hm_location = null;
    view_tv_choice_category.setOnClickListener(null);
    view_tv_choice_category = null;
    view_tv_goods_need_type.setOnClickListener(null);
    view_tv_goods_need_type = null;
    view_tv_new.setOnClickListener(null);
    view_tv_new = null;
    view_tv_order_issue.setOnClickListener(null);
    view_tv_order_issue = null;
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
  }
}
