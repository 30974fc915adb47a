/*
 * Declares the activity-scoped Dagger component joining SelectAddressModule with AppComponent to
 * inject SelectAddressListActivity; DaggerSelectAddressComponent implements it.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.SelectAddressModule;
import com.melvolio.o2o.mvp.ui.activity.mine.address.SelectAddressListActivity;
import dagger.Component;

@ActivityScope
@Component(modules = SelectAddressModule.class, dependencies = AppComponent.class)
public interface SelectAddressComponent {
    void inject(SelectAddressListActivity activity);
}
