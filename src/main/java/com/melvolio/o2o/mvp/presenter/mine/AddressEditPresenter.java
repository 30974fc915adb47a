/*
 * Keeps the list of points of interest shown on the address-edit screen. The constructor builds a
 * list adapter over one mutable list and hands it to the view at once. Event-bus deliveries of
 * AddressPoiChangeEvent then replace that list's contents in place and refresh the adapter.
 * Because the adapter holds this same list instance, updates must clear and refill it rather than
 * assign a new list.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.event.mine.AddressPoiChangeEvent;
import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class AddressEditPresenter extends BasePresenter<AddressEditContract.Model, AddressEditContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    /**
     * Backing list shared with the adapter; it stays empty until the first successful event
     * arrives.
     */
    private List<PoiInfo> poiInfos = new ArrayList<>();
    private final BaseQuickAdapter<PoiInfo> adapter;

    @Inject
    public AddressEditPresenter(AddressEditContract.Model model, AddressEditContract.View rootView, AppManager appManager,
                                Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // Each row of item_address_poi shows the POI name in tv_address and its address in
        // tv_address_info.
        adapter = new BaseQuickAdapter<PoiInfo>(R.layout.item_address_poi, poiInfos) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PoiInfo poiInfo) {
                TextView tv_address = baseViewHolder.getView(R.id.tv_address);
                TextView tv_address_info = baseViewHolder.getView(R.id.tv_address_info);
                tv_address_info.setText(poiInfo.address);
                tv_address.setText(poiInfo.name);
            }
        };
        mRootView.setAdapter(adapter);
    }

    /**
     * Events with isSuccess false are ignored, so the current rows stay on screen; a successful
     * event with an empty list clears every row, and event.poiInfos must not be null, since
     * ArrayList.addAll throws on null.
     */
    @Subscriber
    public void changePoiInfo(AddressPoiChangeEvent event) {
        if (event.isSuccess) {
            poiInfos.clear();
            poiInfos.addAll(event.poiInfos);
            adapter.notifyDataSetChanged();
        }
    }
}
