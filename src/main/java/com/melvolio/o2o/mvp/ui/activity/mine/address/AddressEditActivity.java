/*
 * Builds its Dagger component from the app-wide component and an AddressEditModule holding this
 * activity, injects the activity's members, then sets the page title. All other screen behaviour
 * comes from MineListActivity.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.component.mine.DaggerAddressEditComponent;
import com.melvolio.o2o.di.module.mine.AddressEditModule;
import com.melvolio.o2o.mvp.contract.mine.AddressEditContract;
import com.melvolio.o2o.mvp.presenter.mine.AddressEditPresenter;
import com.melvolio.o2o.mvp.ui.activity.mine.MineListActivity;

/**
 * 选择位置：the places near the chosen point, as AddressEditPresenter receives them
 * (AddressPoiChangeEvent).
 */
public class AddressEditActivity extends MineListActivity<AddressEditPresenter> implements AddressEditContract.View {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module is built with this activity, which implements AddressEditContract.View;
        // inject(this) then fills the activity's injected fields.
        DaggerAddressEditComponent.builder()
                .appComponent(appComponent)
                .addressEditModule(new AddressEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setPageTitle("选择位置");
    }
}
