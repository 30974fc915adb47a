/*
 * Shows one saved address in the address picker, with contact, phone and address text. Its update
 * button opens the add-or-update address page for that address's id. The holder keeps the row
 * view's context and casts it to Activity for navigation, so the list must be inflated with an
 * activity context.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.ui.activity.mine.address.AddOrUpdateAddressActivity;

/**
 * 描述: 选择地址界面的holder
 * <p>
 */
public class MineSelectAddressHolder extends BaseHolder<TosUserAddress> {

    @BindView(R.id.iv_item_addresslist_state)
    ImageView ivItemAddresslistState;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address)
    TextView tvItemAddress;
    @BindView(R.id.rl_item_address_content)
    RelativeLayout rlItemAddressContent;
    @BindView(R.id.ib_item_addresslist_update)
    ImageButton ibItemAddresslistUpdate;
    @BindView(R.id.view_address_list_split_ml)
    View viewAddressListSplitMl;
    private final Context mContext;

    public MineSelectAddressHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void setData(final TosUserAddress data, int position) {
        // The listener is installed again on every bind, so a click uses the address bound last
        // rather than one from an earlier position. data is final so that the listener can capture
        // it.
        ibItemAddresslistUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the row view's context to be an Activity.
                Navigation.goAddOrUpdateAddressPage((Activity) mContext, data.getId());
            }
        });
        tvItemAddressPhone.setText(data.getContactPhone());
        tvItemAddressName.setText(data.getContact());
        tvItemAddress.setText(data.getAddress());
    }
}
