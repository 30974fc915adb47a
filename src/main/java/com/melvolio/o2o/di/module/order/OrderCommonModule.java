/*
 * Binds the order-common view passed at construction, and the order-common model, to their
 * OrderCommonContract interfaces under fragment scope.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;
import com.melvolio.o2o.mvp.model.order.OrderCommonModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderCommonModule {
    /**
     * Set once in the constructor and handed back unchanged, so each injection within one fragment
     * scope gets this same object.
     */
    private OrderCommonContract.View view;

    /**
     * 构建OrderCommonModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderCommonModule(OrderCommonContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderCommonContract.View provideOrderCommonView() {
        return this.view;
    }


    /**
     * Exposes the injector-supplied OrderCommonModel as OrderCommonContract.Model.
     */
    @FragmentScope
    @Provides
    OrderCommonContract.Model provideOrderCommonModel(OrderCommonModel model) {
        return model;
    }
}
