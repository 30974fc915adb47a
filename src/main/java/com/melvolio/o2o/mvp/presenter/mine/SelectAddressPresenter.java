/*
 * Runs the address list screen. The constructor builds a list adapter over a list the presenter
 * owns, wires the edit, long-press and tap handlers, and hands the adapter to the view at once.
 * getAddressList fills that list from the server and refreshes the adapter. deleteAddress sends a
 * removal request but does not edit the list itself; refreshing is left to the posted event. The
 * adapter and presenter share one list object for the presenter's whole life.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.event.mine.UpdateAddressEvent;
import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's address book for SelectAddressListActivity. A tap returns the address to the caller
 * (ADDRESS_ID, CONTACT, CONTACT_PHONE, ADDRESS), the edit button opens it for editing, a long
 * press asks to delete it. A deletion posts UpdateAddressEvent, which reloads the list.
 */
@ActivityScope
public class SelectAddressPresenter extends BasePresenter<SelectAddressContract.Model, SelectAddressContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    /**
     * The adapter was given this exact list object. It must therefore be changed in place (clear
     * and addAll) and never reassigned, and item-click positions index straight into it.
     */
    private final List<TosUserAddress> mAddressList = new ArrayList<>();
    private final BaseQuickAdapter<TosUserAddress> mAdapter;

    @Inject
    public SelectAddressPresenter(SelectAddressContract.Model model, final SelectAddressContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // convert runs each time a row is bound. The listeners are set again on every bind, so
        // they capture the item currently shown in that row.
        mAdapter = new BaseQuickAdapter<TosUserAddress>(R.layout.item_userinfo_addresslist, mAddressList) {
            @Override
            protected void convert(BaseViewHolder helper, final TosUserAddress item) {
                helper.setText(R.id.tv_item_address_name, item.getContact());
                helper.setText(R.id.tv_item_address_phone, item.getContactPhone());
                helper.setText(R.id.tv_item_address, fullAddress(item));
                helper.setOnClickListener(R.id.ib_item_addresslist_update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped view's context is cast to Activity, so this list must be
                        // hosted inside an Activity.
                        Navigation.goAddOrUpdateAddressPage((Activity) v.getContext(), item.getId());
                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so the ordinary item click does
                        // not also fire for the same touch.
                        rootView.getDialog(item.getId());
                        return true;
                    }
                });
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes the shared list directly, which holds as long as
                // the adapter shows exactly this list.
                TosUserAddress address = mAddressList.get(position);
                Intent intent = new Intent();
                intent.putExtra("ADDRESS_ID", address.getId());
                intent.putExtra("CONTACT", address.getContact());
                intent.putExtra("CONTACT_PHONE", address.getContactPhone());
                intent.putExtra("ADDRESS", fullAddress(address));
                mRootView.launchActivity(intent);
            }
        });
        // The adapter is handed over at construction, so the view has it before any data arrives.
        mRootView.setAdapter(mAdapter);
    }

    /**
     * Joins the parts with no separator. For example, province "P", city "C", area "A" and street
     * "1 Road" give "PCA1 Road". A null part appears as the text "null".
     */
    private static String fullAddress(TosUserAddress address) {
        return address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress();
    }

    public void getAddressList(String userId, int pageIndex, String token, final boolean pullToRefresh) {
        // parseInt runs before subscribing. A non-numeric userId throws NumberFormatException
        // here, and no request is sent.
        mModel.getAddressList(Integer.parseInt(userId), pageIndex, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosUserAddress>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosUserAddress>> baseJson) {
                        // A successful response replaces the whole list, whatever the page index.
                        // A failure or null data leaves the shown rows unchanged and shows no
                        // message.
                        if (baseJson.isSuccess() && baseJson.getData() != null) {
                            mAddressList.clear();
                            mAddressList.addAll(baseJson.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void deleteAddress(int addressId) {
        TosMap params = new TosMap();
        params.put("addressId", addressId);
        // The stored user id is passed as it is, while getAddressList receives its id as a string
        // and parses it.
        mModel.deleteAddress(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> baseJson) {
                        if (baseJson.isSuccess()) {
                            // No local removal happens; the deleted row stays visible until a
                            // subscriber to this event reloads the list.
                            EventBus.getDefault().post(new UpdateAddressEvent(true, false, null));
                        } else {
                            UiUtils.makeText(baseJson.getMessage());
                        }
                    }
                });
    }
}
