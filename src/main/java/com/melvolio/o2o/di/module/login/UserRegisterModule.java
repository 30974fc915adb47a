/*
 * Dagger module that keeps the view passed to its constructor and supplies it as
 * UserRegisterContract.View, and supplies the injected UserRegisterModel as the contract's Model,
 * both in activity scope.
 */
package com.melvolio.o2o.di.module.login;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.model.login.UserRegisterModel;

import dagger.Provides;

@dagger.Module
public class UserRegisterModule {
    UserRegisterContract.View view;

    public UserRegisterModule(UserRegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserRegisterContract.View provideUserInfoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserRegisterContract.Model provideUserInfoModel(UserRegisterModel model) {
        return model;
    }
}
