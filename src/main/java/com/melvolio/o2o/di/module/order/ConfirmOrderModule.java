/*
 * Binds the order-confirmation screen's view and model for an activity-scoped component; the view
 * is the constructor argument and the model is ConfirmOrderModel exposed as
 * ConfirmOrderContract.Model.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;
import com.melvolio.o2o.mvp.model.order.ConfirmOrderModel;

import dagger.Provides;

@dagger.Module
public class ConfirmOrderModule {
	private ConfirmOrderContract.View view;

	public ConfirmOrderModule(ConfirmOrderContract.View view) {
		// A null view is stored as given; nothing here rejects it.
		this.view = view;
	}

	@ActivityScope
	@Provides
	ConfirmOrderContract.View provideConfirmOrderView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	ConfirmOrderContract.Model provideConfirmOrderModel(ConfirmOrderModel model) {
		return model;
	}
}
