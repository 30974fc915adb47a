/*
 * Supplies the goods-detail screen's view and model to an activity-scoped component: the view is
 * the one given to the constructor, and the model is GoodsDetailModel exposed as its contract
 * interface.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
import com.melvolio.o2o.mvp.model.home.GoodsDetailModel;

import dagger.Provides;

@dagger.Module
public class GoodsDetailModule {
	private GoodsDetailContract.View view;

	public GoodsDetailModule(GoodsDetailContract.View view) {
		// A null view is not rejected here; the view factory's null check catches it on first
		// injection.
		this.view = view;
	}

	@ActivityScope
	@Provides
	GoodsDetailContract.View provideGoodsDetailView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	GoodsDetailContract.Model provideGoodsDetailModel(GoodsDetailModel model) {
		return model;
	}
}
