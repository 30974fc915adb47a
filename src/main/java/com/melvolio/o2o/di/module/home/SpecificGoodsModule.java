/*
 * Dagger module for the specific-goods screen, scoped to a fragment: it hands out the view it was
 * built with and binds SpecificGoodsModel to the model contract.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.home.SpecificGoodsContract;
import com.melvolio.o2o.mvp.model.home.SpecificGoodsModel;

import dagger.Provides;

@dagger.Module
public class SpecificGoodsModule {
	private SpecificGoodsContract.View view;

	/**
	 * 构建SpecificGoodsModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides} 的方法
	 *
	 * @param view
	 */
	public SpecificGoodsModule(SpecificGoodsContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	SpecificGoodsContract.View provideHomeView() {
		return view;
	}

	@FragmentScope
	@Provides
	SpecificGoodsContract.Model provideHomeModel(SpecificGoodsModel model) {
		return model;
	}
}
