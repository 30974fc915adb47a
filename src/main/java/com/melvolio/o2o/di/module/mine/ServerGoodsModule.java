/*
 * Dagger module that binds ServerGoodsContract.View to the constructor argument and
 * ServerGoodsContract.Model to the injected ServerGoodsModel. Both bindings are fragment-scoped,
 * so a component of that scope keeps one instance of each.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;
import com.melvolio.o2o.mvp.model.mine.ServerGoodsModel;

import dagger.Provides;

@dagger.Module
public class ServerGoodsModule {

    private ServerGoodsContract.View view;

    public ServerGoodsModule(ServerGoodsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ServerGoodsContract.View provideServerGoodsView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ServerGoodsContract.Model provideServerGoodsModel(ServerGoodsModel model) {
        return model;
    }

}
