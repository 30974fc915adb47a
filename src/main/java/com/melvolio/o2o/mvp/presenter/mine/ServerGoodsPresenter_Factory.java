/*
 * Builds ServerGoodsPresenter instances for dependency injection. It keeps one provider for each
 * constructor argument and one members injector. Each get() pulls values from the providers,
 * constructs a presenter and runs the members injector on it before returning it. The static
 * create method is the factory-typed way to build this object.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerGoodsPresenter_Factory implements Factory<ServerGoodsPresenter> {
	private final MembersInjector<ServerGoodsPresenter> serverGoodsPresenterMembersInjector;

	private final Provider<ServerGoodsContract.Model> modelProvider;

	private final Provider<ServerGoodsContract.View> rootViewProvider;

	private final Provider<AppManager> appManagerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	public ServerGoodsPresenter_Factory(
			MembersInjector<ServerGoodsPresenter> serverGoodsPresenterMembersInjector,
			Provider<ServerGoodsContract.Model> modelProvider,
			Provider<ServerGoodsContract.View> rootViewProvider,
			Provider<AppManager> appManagerProvider,
			Provider<Application> applicationProvider,
			Provider<RxErrorHandler> handlerProvider) {
		// These null checks run only when Java assertions are enabled; otherwise null providers
		// are accepted here and fail later in get().
		assert serverGoodsPresenterMembersInjector != null;
		this.serverGoodsPresenterMembersInjector = serverGoodsPresenterMembersInjector;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
		assert rootViewProvider != null;
		this.rootViewProvider = rootViewProvider;
		assert appManagerProvider != null;
		this.appManagerProvider = appManagerProvider;
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert handlerProvider != null;
		this.handlerProvider = handlerProvider;
	}

	@Override
	public ServerGoodsPresenter get() {
		// The constructor runs before member injection, so injected fields are not yet set while
		// the presenter builds its adapter. Each call asks every provider again, and whether
		// instances are shared depends on the providers' scopes.
		return MembersInjectors.injectMembers(
				serverGoodsPresenterMembersInjector,
				new ServerGoodsPresenter(
						modelProvider.get(),
						rootViewProvider.get(),
						appManagerProvider.get(),
						applicationProvider.get(),
						handlerProvider.get()));
	}

	/**
	 * Builds the same object as the constructor but returns it under the Factory interface.
	 */
	public static Factory<ServerGoodsPresenter> create(
			MembersInjector<ServerGoodsPresenter> serverGoodsPresenterMembersInjector,
			Provider<ServerGoodsContract.Model> modelProvider,
			Provider<ServerGoodsContract.View> rootViewProvider,
			Provider<AppManager> appManagerProvider,
			Provider<Application> applicationProvider,
			Provider<RxErrorHandler> handlerProvider) {
		return new ServerGoodsPresenter_Factory(
				serverGoodsPresenterMembersInjector,
				modelProvider,
				rootViewProvider,
				appManagerProvider,
				applicationProvider,
				handlerProvider);
	}
}
