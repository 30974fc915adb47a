/*
 * Dagger module that hands out the constructor's view as UserInfoContract.View and the injected
 * UserInfoModel as UserInfoContract.Model, both in fragment scope, one instance each per component
 * of that scope.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.UserInfoContract;
import com.melvolio.o2o.mvp.model.mine.UserInfoModel;

import dagger.Provides;

@dagger.Module
public class UserInfoModule {
    UserInfoContract.View view;

    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserInfoContract.View provideUserInfoView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    UserInfoContract.Model provideUserInfoModel(UserInfoModel model) {
        return model;
    }
}
