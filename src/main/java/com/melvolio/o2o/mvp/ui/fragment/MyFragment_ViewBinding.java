/*
 * Binds MyFragment's layout views into its fields and later releases them. The constructor
 * resolves 28 view ids under the given root and assigns each typed view to the fragment field of
 * the same name. unbind clears those same 28 fields. No listeners are attached, so this binder's
 * only link is its fragment reference. Bind once for a view hierarchy and unbind once when that
 * hierarchy goes away.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvolio.o2o.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear. It is nulled there, which is also how a
   * second unbind is detected.
   */
  private MyFragment target;

  /**
   * Runs on the main thread, with source being the inflated root of the fragment's layout. Lookups
   * run in a fixed order, and the first missing id or mismatched type stops the constructor with
   * an exception, leaving every later field unset.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the message string, so a failure reports which field lacked
    // its view, for example "field 'rl_head'" when R.id.rl_head is absent from the layout.
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    // The head image must be a CircleImageView in the layout; a plain ImageView under this id
    // fails the type check.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.iv_sett = Utils.findRequiredViewAsType(source, R.id.iv_sett, "field 'iv_sett'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_cert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tv_cert'", TextView.class);
    target.iv_bond = Utils.findRequiredViewAsType(source, R.id.iv_bond, "field 'iv_bond'", ImageView.class);
    target.iv_core = Utils.findRequiredViewAsType(source, R.id.iv_core, "field 'iv_core'", ImageView.class);
    target.ll_cash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'll_cash'", LinearLayout.class);
    target.ll_bond = Utils.findRequiredViewAsType(source, R.id.ll_bond, "field 'll_bond'", LinearLayout.class);
    target.ll_coin = Utils.findRequiredViewAsType(source, R.id.ll_coin, "field 'll_coin'", LinearLayout.class);
    target.ll_integrals = Utils.findRequiredViewAsType(source, R.id.ll_integrals, "field 'll_integrals'", LinearLayout.class);
    target.ll_prop = Utils.findRequiredViewAsType(source, R.id.ll_prop, "field 'll_prop'", LinearLayout.class);
    target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
    target.tv_bond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tv_bond'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_integrals = Utils.findRequiredViewAsType(source, R.id.tv_integrals, "field 'tv_integrals'", TextView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
    target.iv_page = Utils.findRequiredViewAsType(source, R.id.iv_page, "field 'iv_page'", ImageView.class);
    target.tv_auth_2 = Utils.findRequiredViewAsType(source, R.id.tv_auth_2, "field 'tv_auth_2'", TextView.class);
    target.tv_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tv_info_2'", TextView.class);
    target.tv_cert_2 = Utils.findRequiredViewAsType(source, R.id.tv_cert_2, "field 'tv_cert_2'", TextView.class);
    target.tv_cred_2 = Utils.findRequiredViewAsType(source, R.id.tv_cred_2, "field 'tv_cred_2'", TextView.class);
    // Only the three RecyclerViews themselves are bound here; no layout manager or adapter is set
    // on them.
    target.rv_mine = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'rv_mine'", RecyclerView.class);
    target.ll_tool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    target.rv_else = Utils.findRequiredViewAsType(source, R.id.rv_else, "field 'rv_else'", RecyclerView.class);
    target.rv_tool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rv_tool'", RecyclerView.class);
  }

  /**
   * Breaks the fragment's links to its views so a destroyed view hierarchy is not held through
   * these fields. As the CallSuper annotation requires, an override must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the binder's own reference first means any later call stops at the check above.
    this.target = null;

    // Every field set in the constructor is reset here, so a field added there needs a matching
    // line here.
    target.rl_head = null;
    target.iv_head = null;
    target.iv_sett = null;
    target.tv_name = null;
    target.tv_auth = null;
    target.ll_info = null;
    target.tv_cert = null;
    target.iv_bond = null;
    target.iv_core = null;
    target.ll_cash = null;
    target.ll_bond = null;
    target.ll_coin = null;
    target.ll_integrals = null;
    target.ll_prop = null;
    target.tv_cash = null;
    target.tv_bond = null;
    target.tv_coin = null;
    target.tv_integrals = null;
    target.ll_page = null;
    target.iv_page = null;
    target.tv_auth_2 = null;
    target.tv_info_2 = null;
    target.tv_cert_2 = null;
    target.tv_cred_2 = null;
    target.rv_mine = null;
    target.ll_tool = null;
    target.rv_else = null;
    target.rv_tool = null;
  }
}
