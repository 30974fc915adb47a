/*
 * Dagger module that binds MyNewMessageContract.View to the object passed at construction and
 * MyNewMessageContract.Model to the injected MyNewMessageModel, each kept once per activity-scoped
 * component.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;
import com.melvolio.o2o.mvp.model.message.MyNewMessageModel;

import dagger.Provides;

@dagger.Module
public class MyMessageModule {

    private MyNewMessageContract.View view;

    public MyMessageModule(MyNewMessageContract.View view) {
        // Not checked for null here.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyNewMessageContract.View provideMyNewMessageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyNewMessageContract.Model provideMyNewMessageModel(MyNewMessageModel model) {
        return model;
    }

}
