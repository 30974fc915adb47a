/*
 * Dagger module for the address-selection issue screen, scoped to an activity: it returns the view
 * supplied at construction and binds the concrete SelectAddressModel to the model contract.
 */
package com.melvolio.o2o.di.module.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.issue.SelectAddressContract;
import com.melvolio.o2o.mvp.model.issue.SelectAddressModel;

import dagger.Provides;

@dagger.Module
public class SelectAddressModule {
	private SelectAddressContract.View view;

	/**
	 * 构建SelectAddressModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides} 的方法
	 *
	 * @param view
	 */
	public SelectAddressModule(SelectAddressContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	SelectAddressContract.View provideSelectAddressView() {
		// The stored view is returned unchanged, so passing null to the constructor makes the
		// generated view factory throw.
		return this.view;
	}

	@ActivityScope
	@Provides
	SelectAddressContract.Model provideSelectAddressModel(SelectAddressModel model) {
		return model;
	}
}
