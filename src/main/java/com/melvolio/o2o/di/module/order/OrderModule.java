/*
 * Binds the order view passed at construction, and the order model, to the OrderContract
 * interfaces under fragment scope.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.order.OrderContract;
import com.melvolio.o2o.mvp.model.order.OrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderModule {
    /**
     * Set once in the constructor and returned unchanged to every injection within the fragment
     * scope.
     */
    private OrderContract.View view;

    /**
     * 构建OrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public OrderModule(OrderContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OrderContract.View provideOrderView() {
        return this.view;
    }


    /**
     * Exposes the injector-supplied OrderModel as OrderContract.Model.
     */
    @FragmentScope
    @Provides
    OrderContract.Model provideOrderModel(OrderModel model){
        return model;
    }
}
