/*
 * Binds the opinion-feedback screen's view and model for an activity-scoped component; the view is
 * the constructor argument and the model is MyOpinionBackModel exposed through its contract
 * interface.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import com.melvolio.o2o.mvp.model.mine.MyOpinionBackModel;
import dagger.Module;
import dagger.Provides;

@Module
public class MyOpinionBackModule {
    private MyOpinionBackContract.View view;

    public MyOpinionBackModule(MyOpinionBackContract.View view) {
        // A null view is accepted here; the matching view factory rejects it later, when it is
        // injected.
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyOpinionBackContract.View provideMyOpinionBackView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyOpinionBackContract.Model provideMyOpinionBackModel(MyOpinionBackModel model) {
        return model;
    }
}
