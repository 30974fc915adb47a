/*
 * Supplies the ConstanContract View and Model bindings to a fragment-scoped Dagger graph. The View
 * is the instance passed to the constructor, and the Model is the ConstanModel the graph builds.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.home.ConstanContract;
import com.melvolio.o2o.mvp.model.home.ConstanModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ConstanModule {
    private ConstanContract.View view;

    /**
     * 构建ConstanModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ConstanModule(ConstanContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope makes the component reuse one result per component instance rather than
     * calling this method each time.
     */
    @FragmentScope
    @Provides
    ConstanContract.View provideHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ConstanContract.Model provideHomeModel(ConstanModel model) {
        return model;
    }
}
