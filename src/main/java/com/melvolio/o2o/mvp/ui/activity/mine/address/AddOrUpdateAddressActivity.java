/*
 * Edits one address. It builds the form, fills mAddress from the region popup, and when editing,
 * loads the stored address into the form. Saving copies the trimmed fields into mAddress and
 * checks them. It then sends every field, including the ID, to the add-or-update call. On success
 * it posts UpdateAddressEvent and closes. mAddress is the single object read by save, so the
 * region popup and the detail load both work by writing into it.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.event.mine.UpdateAddressEvent;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.mvp.ui.popwindow.SelectAddressPopup;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Adds an address to the address book, or edits the one of extra "ADDRESS_ID" (0 = new). A saved
 * address posts UpdateAddressEvent.
 */
public class AddOrUpdateAddressActivity extends MinePageActivity {
    private EditText mContact, mPhone, mDetail;
    private TextView mRegion;
    private Button mSave;
    private SelectAddressPopup mRegionPopup;
    /**
     * Starts blank for a new address. When editing, the detail response replaces it with the
     * stored one, and its ID is then sent back on save.
     */
    private TosUserAddress mAddress = new TosUserAddress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int addressId = getIntent().getIntExtra("ADDRESS_ID", 0);
        // A missing extra reads as 0, which means a new address.
        setPage(addressId == 0 ? "新增地址" : "编辑地址");
        mContact = addField("联系人", "");
        mPhone = addField("联系电话", "");
        mRegion = addRow("选择省市区");
        mRegion.setOnClickListener(this);
        mDetail = addField("详细地址", "");
        mSave = addButton("保存");
        mRegionPopup = new SelectAddressPopup(this, R.layout.popup_select_address_2);
        // The region choice is kept only in mAddress; the region row shows just the bean's text.
        mRegionPopup.setOnSelectAddressListener(new SelectAddressPopup.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(SelectAddressBean bean) {
                mAddress.setProvinceid(bean.getProvCode());
                mAddress.setProvinceName(bean.getProvName());
                mAddress.setCityid(bean.getCityCode());
                mAddress.setCityName(bean.getCityName());
                mAddress.setAreaid(bean.getAreaCode());
                mAddress.setAreaName(bean.getAreaName());
                mRegion.setText(bean.toString());
            }
        });
        // Only a nonzero ID loads the stored address.
        if (addressId != 0) {
            TosMap params = new TosMap();
            params.put("addressId", addressId);
            call(service().getAddressDetail(TosUserInfo.getInstance().getId(), params), new Action1<BaseJson<TosUserAddress>>() {
                @Override
                public void call(BaseJson<TosUserAddress> baseJson) {
                    // This replaces the whole object, so the region codes and the ID come from the
                    // stored address rather than from the popup.
                    mAddress = baseJson.getData();
                    mContact.setText(mAddress.getContact());
                    mPhone.setText(mAddress.getContactPhone());
                    // Joins the three names with single spaces, for example "P C A".
                    mRegion.setText(mAddress.getProvinceName() + " " + mAddress.getCityName() + " " + mAddress.getAreaName());
                    mDetail.setText(mAddress.getAddress());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mRegion) {
            mRegionPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (v == mSave) {
            save();
        } else {
            super.onClick(v);
        }
    }

    private void save() {
        // Copying the trimmed text first means the length checks below see non-null strings.
        mAddress.setContact(mContact.getText().toString().trim());
        mAddress.setContactPhone(mPhone.getText().toString().trim());
        mAddress.setAddress(mDetail.getText().toString().trim());
        // A null area ID means no region has been chosen, either in the popup or from a loaded
        // address. Any empty field stops the save with a toast.
        if (mAddress.getContact().length() == 0 || mAddress.getContactPhone().length() == 0
                || mAddress.getAreaid() == null || mAddress.getAddress().length() == 0) {
            ToastUtils.showShortToast("请填写完整的地址信息");
            return;
        }
        TosMap params = new TosMap();
        // For a new address this sends whatever ID the blank TosUserAddress holds.
        params.put("id", mAddress.getId());
        params.put("contact", mAddress.getContact());
        params.put("contactPhone", mAddress.getContactPhone());
        params.put("provinceid", mAddress.getProvinceid());
        params.put("provinceName", mAddress.getProvinceName());
        params.put("cityid", mAddress.getCityid());
        params.put("cityName", mAddress.getCityName());
        params.put("areaid", mAddress.getAreaid());
        params.put("areaName", mAddress.getAreaName());
        params.put("address", mAddress.getAddress());
        call(service().addOrUpdateAddress(TosUserInfo.getInstance().getId(), params), new Action1<BaseJson<Integer>>() {
            @Override
            public void call(BaseJson<Integer> baseJson) {
                // The event is posted only from the success callback, so listeners refresh only
                // after the server has taken the address.
                EventBus.getDefault().post(new UpdateAddressEvent(true, false, null));
                finish();
            }
        });
    }
}
