/*
 * Supplies the upload-scene View and Model bindings to an activity-scoped Dagger graph. The View
 * is the object handed to the constructor, and the Model is the UploadSceneModel the graph builds,
 * exposed under its contract type.
 */
package com.melvolio.o2o.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.UploadSceneContract;
import com.melvolio.o2o.mvp.model.UploadSceneModel;

import dagger.Module;
import dagger.Provides;

@Module
public class UploadSceneModule {
    /**
     * Stored as given with no null check; a null here only fails when the view factory's get()
     * runs its not-null check.
     */
    private UploadSceneContract.View view;

    /**
     * 构建UploadSceneModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UploadSceneModule(UploadSceneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UploadSceneContract.View provideUploadSceneView() {
        return this.view;
    }

    /**
     * The graph builds UploadSceneModel itself and passes it in, so callers asking for the
     * contract type receive that concrete class.
     */
    @ActivityScope
    @Provides
    UploadSceneContract.Model provideUploadSceneModel(UploadSceneModel model) {
        return model;
    }
}
