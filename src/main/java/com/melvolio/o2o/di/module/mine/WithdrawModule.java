/*
 * Binds the withdraw view passed in at construction, and the withdraw model, to their contract
 * interfaces, each under activity scope.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.mine.WithdrawModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {
    /**
     * Kept for the module's lifetime and returned unchanged, so every injection in the scope sees
     * this same object.
     */
    private WithdrawContract.View view;

    /**
     * 构建WithdrawModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WithdrawModule(WithdrawContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WithdrawContract.View provideWithdrawView() {
        return this.view;
    }


    /**
     * Exposes the concrete WithdrawModel supplied by the injector as the WithdrawContract.Model
     * interface.
     */
    @ActivityScope
    @Provides
    WithdrawContract.Model provideWithdrawModel(WithdrawModel model) {
        return model;
    }
}
