/*
 * Builds ServerHomePagePresenter instances for dependency injection. It holds one provider for
 * each of the presenter's five constructor arguments plus a members injector. get() draws a value
 * from each provider, constructs the presenter and then applies the members injector, so field
 * injection happens after construction. The static create method wraps the constructor and returns
 * the result typed as a Factory.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerHomePagePresenter_Factory implements Factory<ServerHomePagePresenter> {
	private final MembersInjector<ServerHomePagePresenter> serverHomePagePresenterMembersInjector;

	private final Provider<ServerHomePageContract.Model> modelProvider;

	private final Provider<ServerHomePageContract.View> rootViewProvider;

	private final Provider<AppManager> appManagerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	public ServerHomePagePresenter_Factory(
			MembersInjector<ServerHomePagePresenter> serverHomePagePresenterMembersInjector,
			Provider<ServerHomePageContract.Model> modelProvider,
			Provider<ServerHomePageContract.View> rootViewProvider,
			Provider<AppManager> appManagerProvider,
			Provider<Application> applicationProvider,
			Provider<RxErrorHandler> handlerProvider) {
		// Assertions guard against null arguments only when the JVM runs with assertions enabled;
		// otherwise a null passes and fails later in get().
		assert serverHomePagePresenterMembersInjector != null;
		this.serverHomePagePresenterMembersInjector = serverHomePagePresenterMembersInjector;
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
	public ServerHomePagePresenter get() {
		// Every call constructs a new presenter; whether the five dependencies are shared across
		// calls is decided by the providers, not here.
		return MembersInjectors.injectMembers(
				serverHomePagePresenterMembersInjector,
				new ServerHomePagePresenter(
						modelProvider.get(),
						rootViewProvider.get(),
						appManagerProvider.get(),
						applicationProvider.get(),
						handlerProvider.get()));
	}

	/**
	 * Same arguments, in the same order, as the constructor.
	 */
	public static Factory<ServerHomePagePresenter> create(
			MembersInjector<ServerHomePagePresenter> serverHomePagePresenterMembersInjector,
			Provider<ServerHomePageContract.Model> modelProvider,
			Provider<ServerHomePageContract.View> rootViewProvider,
			Provider<AppManager> appManagerProvider,
			Provider<Application> applicationProvider,
			Provider<RxErrorHandler> handlerProvider) {
		return new ServerHomePagePresenter_Factory(
				serverHomePagePresenterMembersInjector,
				modelProvider,
				rootViewProvider,
				appManagerProvider,
				applicationProvider,
				handlerProvider);
	}
}
