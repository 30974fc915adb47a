/*
 * Supplies the SearchAboutGoods View and Model bindings to a fragment-scoped Dagger graph. The
 * View is the object given to the constructor, and the Model is the SearchAboutGoodsModel the
 * graph builds, exposed as its contract type.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.home.SearchAboutGoodsContract;
import com.melvolio.o2o.mvp.model.home.SearchAboutGoodsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchAboutGoodsModule {
    private SearchAboutGoodsContract.View view;

    /**
     * 构建SearchAboutGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SearchAboutGoodsModule(SearchAboutGoodsContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope makes the component keep one result per component instance.
     */
    @FragmentScope
    @Provides
    SearchAboutGoodsContract.View provideSearchAboutGoodsView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchAboutGoodsContract.Model provideSearchAboutGoodsModel(SearchAboutGoodsModel model) {
        return model;
    }
}
