/*
 * Dagger module for PreferenceSettingContract: the View given to the constructor is returned
 * directly, and the injected PreferencesModel is supplied as the contract's Model, both scoped to
 * the activity component.
 */
package com.melvolio.o2o.di.module.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.mine.PreferenceSettingContract;
import com.melvolio.o2o.mvp.model.mine.PreferencesModel;

import dagger.Provides;

@dagger.Module
public class PreferencesModule {

    private PreferenceSettingContract.View view;

    public PreferencesModule(PreferenceSettingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PreferenceSettingContract.View providePreferencesView() {
        return view;
    }

    @ActivityScope
    @Provides
    PreferenceSettingContract.Model providePreferencesViewModel(PreferencesModel model) {
        return model;
    }
}
