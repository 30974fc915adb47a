/*
 * Fills ConsumerHomePageActivity's head image and five text fields: name, address, remarks name,
 * phone and edit-contact label. It sends clicks from four views that have no activity field (back,
 * iv_play_phone, rl_chat and rl_edit_contact) to onViewClicked(View). The handler has to tell
 * these four apart by id, because the activity holds no field for any of them. unbind clears the
 * six fields and detaches the four click views, and it works only once.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvolio.o2o.R;

public class ConsumerHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; later calls use that null to refuse a second unbind.
   */
  private ConsumerHomePageActivity target;

  /**
   * The four view_ fields are kept only so unbind can detach their listeners.
   */
  private View view_btn_back;

  private View view_iv_play_phone;

  private View view_rl_chat;

  private View view_rl_edit_contact;

  @UiThread
  public ConsumerHomePageActivity_ViewBinding(ConsumerHomePageActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerHomePageActivity_ViewBinding(final ConsumerHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerAddress = Utils.findRequiredViewAsType(source, R.id.tv_server_address, "field 'tvServerAddress'", TextView.class);
    target.tvRemarksName = Utils.findRequiredViewAsType(source, R.id.tv_remarks_name, "field 'tvRemarksName'", TextView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.tv_iphone, "field 'tvIphone'", TextView.class);
    // This label is a plain field; taps are caught by the rl_edit_contact row bound below, not by
    // the label itself.
    target.tvEditContact = Utils.findRequiredViewAsType(source, R.id.tv_edit_contact, "field 'tvEditContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view_btn_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the handler sees it as the view passed in, with id iv_play_phone.
    view = Utils.findRequiredView(source, R.id.iv_play_phone, "method 'onViewClicked'");
    view_iv_play_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat, "method 'onViewClicked'");
    view_rl_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row's click reaches the same handler as the other three, so the handler must tell it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.rl_edit_contact, "method 'onViewClicked'");
    view_rl_edit_contact = view;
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
    ConsumerHomePageActivity target = this.target;
    // Throws when target is already null, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvServerName = null;
    target.tvServerAddress = null;
    target.tvRemarksName = null;
    target.tvIphone = null;
    target.tvEditContact = null;

    // Listeners capture the activity and are removed so the views no longer keep it alive.
    view_btn_back.setOnClickListener(null);
    view_btn_back = null;
    view_iv_play_phone.setOnClickListener(null);
    view_iv_play_phone = null;
    view_rl_chat.setOnClickListener(null);
    view_rl_chat = null;
    view_rl_edit_contact.setOnClickListener(null);
    view_rl_edit_contact = null;
  }
}
