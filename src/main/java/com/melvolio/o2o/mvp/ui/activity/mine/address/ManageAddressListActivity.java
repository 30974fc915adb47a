/*
 * Lists the signed-in user's addresses as plain rows, with an edit row and a set-default row after
 * each one and an add button at the bottom. load() runs on every onStart, and setDefault posts
 * UpdateAddressEvent and then reloads. The edit and set-default rows get their own listeners,
 * while onClick only checks for the add button and passes every other view to MinePageActivity.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.event.mine.UpdateAddressEvent;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

import org.simple.eventbus.EventBus;

import java.util.List;

import rx.functions.Action1;

/**
 * 管理地址：each address with its edit and set-as-default actions, and adding a new one.
 */
public class ManageAddressListActivity extends MinePageActivity {
    /**
     * Replaced on each load, and onClick compares by identity, so only the button from the latest
     * load matches; it stays null until the first reply arrives.
     */
    private Button mAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("管理地址");
    }

    /**
     * Loading here rather than in onCreate makes the list refresh each time the screen becomes
     * visible again, for example after returning from the add or edit page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        load();
    }

    private void load() {
        TosUserInfo user = TosUserInfo.getInstance();
        // Sends the user id, the fixed argument 1 and the token; the callback rebuilds the whole
        // body from the reply.
        call(service().getAddressList(user.getId(), 1, user.getToken()), new Action1<BaseJson<List<TosUserAddress>>>() {
            @Override
            public void call(BaseJson<List<TosUserAddress>> baseJson) {
                // Clearing first keeps repeated loads from stacking a second copy of every row.
                mBody.removeAllViews();
                for (final TosUserAddress address : baseJson.getData()) {
                    // Contact and phone are separated by two spaces, and the address parts are
                    // joined with no separator. Example: contact A, phone 1, province P, city C,
                    // area D, street S gives "A  1" on one line and "PCDS" on the next.
                    addRow(address.getContact() + "  " + address.getContactPhone() + "\n" + address.getProvinceName()
                            + address.getCityName() + address.getAreaName() + address.getAddress());
                    // address is final, so each listener captures its own loop element rather than
                    // the last one.
                    addRow("编辑").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goAddOrUpdateAddressPage(ManageAddressListActivity.this, address.getId());
                        }
                    });
                    addRow("设为默认").setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setDefault(address.getId());
                        }
                    });
                }
                // Added after the loop, so the add button sits below all address rows, and it
                // appears even when the list is empty.
                mAdd = addButton("新增地址");
            }
        });
    }

    /**
     * Sends the chosen address id in a TosMap together with the user id. On reply it posts
     * UpdateAddressEvent(true, false, null) for other subscribers, then reloads so the list shows
     * the change.
     */
    private void setDefault(int addressId) {
        TosMap params = new TosMap();
        params.put("addressId", addressId);
        call(service().setDefaultAddress(TosUserInfo.getInstance().getId(), params), new Action1<BaseJson<Integer>>() {
            @Override
            public void call(BaseJson<Integer> baseJson) {
                EventBus.getDefault().post(new UpdateAddressEvent(true, false, null));
                load();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mAdd) {
            // Passes 0 instead of an address id, while the edit rows pass the existing id.
            Navigation.goAddOrUpdateAddressPage(this, 0);
        } else {
            super.onClick(v);
        }
    }
}
