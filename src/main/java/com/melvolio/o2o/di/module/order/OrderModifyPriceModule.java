/*
 * Binds the modify-price view passed at construction, and the modify-price model, to the
 * OrderModifyPriceContract interfaces, each under activity scope.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;
import com.melvolio.o2o.mvp.model.order.OrderModifyPriceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModifyPriceModule {
    /**
     * Assigned once in the constructor and returned unchanged, so every injection within the
     * activity scope receives this same object.
     */
    private OrderModifyPriceContract.View view;

    /**
     * 构建OrderModifyPriceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderModifyPriceModule(OrderModifyPriceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderModifyPriceContract.View provideOrderModifyPriceView() {
        return this.view;
    }


    /**
     * Exposes the injector-supplied OrderModifyPriceModel under its contract interface.
     */
    @ActivityScope
    @Provides
    OrderModifyPriceContract.Model provideOrderModifyPriceModel(OrderModifyPriceModel model) {
        return model;
    }
}
