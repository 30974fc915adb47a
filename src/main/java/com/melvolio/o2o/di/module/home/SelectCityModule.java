/*
 * Dagger module for the city-selection screen: it hands out the view it was built with and binds
 * the concrete SelectCityModel to the model contract.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.home.SelectCityContract;
import com.melvolio.o2o.mvp.model.home.SelectCityModel;

import dagger.Provides;

@dagger.Module
public class SelectCityModule {
	private SelectCityContract.View view;

	/**
	 * 构建SelectCityModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides} 的方法
	 *
	 * @param view
	 */
	public SelectCityModule(SelectCityContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	SelectCityContract.View provideSelectCityView() {
		// Returns the constructor's reference unchanged, so a module built with a null view makes
		// the generated view factory throw.
		return this.view;
	}

	@ActivityScope
	@Provides
	SelectCityContract.Model provideSelectCityModel(SelectCityModel model) {
		return model;
	}
}
