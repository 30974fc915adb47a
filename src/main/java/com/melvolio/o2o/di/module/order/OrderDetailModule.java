/*
 * Dagger module for the order detail screen. It returns the view given to its constructor and
 * binds the injected OrderDetailModel as OrderDetailContract.Model, both under ActivityScope.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.order.OrderDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OrderDetailModule {
    private OrderDetailContract.View view;

    /**
     * 构建OrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderDetailModule(OrderDetailContract.View view) {
        // Not null-checked; a null view fails only when the View binding is requested.
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideOrderDetailView() {
        return this.view;
    }


    /**
     * Dagger injects the model, and this method returns it as the contract type. ActivityScope
     * keeps one instance per scoped component.
     */
    @ActivityScope
    @Provides
    OrderDetailContract.Model provideOrderDetailModel(OrderDetailModel model) {
        return model;
    }
}
