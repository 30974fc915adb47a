/*
 * Binds the server-identification screen's view and model for an activity-scoped component; the
 * view is the one passed to the constructor and the model is ServerIdentificationModel exposed as
 * ServerIdentificationContract.Model.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import com.melvolio.o2o.mvp.model.mine.ServerIdentificationModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ServerIdentificationModule {
    private ServerIdentificationContract.View view;

    public ServerIdentificationModule(ServerIdentificationContract.View view) {
        // A null view is not rejected here; the view factory throws on it at injection time.
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServerIdentificationContract.View provideServerIdentificationView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ServerIdentificationContract.Model provideServerIdentificationModel(ServerIdentificationModel model) {
        return model;
    }
}
