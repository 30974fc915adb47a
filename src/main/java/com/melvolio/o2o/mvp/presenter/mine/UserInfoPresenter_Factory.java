/*
 * Builds UserInfoPresenter instances for dependency injection. It keeps a members injector and one
 * provider for each constructor dependency. get() constructs the presenter from the current
 * provider values and then runs the members injector on it. Because the presenter's constructor
 * creates its adapter and hands it to the view, that happens before any member injection.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.mvp.contract.UserInfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
	private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

	private final Provider<UserInfoContract.Model> modelProvider;

	private final Provider<UserInfoContract.View> rootViewProvider;

	private final Provider<AppManager> appManagerProvider;

	private final Provider<Application> applicationProvider;

	private final Provider<RxErrorHandler> handlerProvider;

	public UserInfoPresenter_Factory(
			MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
			Provider<UserInfoContract.Model> modelProvider,
			Provider<UserInfoContract.View> rootViewProvider,
			Provider<AppManager> appManagerProvider,
			Provider<Application> applicationProvider,
			Provider<RxErrorHandler> handlerProvider) {
		// Checked only when assertions are enabled; without them a null provider is stored and
		// fails on the first get().
		assert userInfoPresenterMembersInjector != null;
		this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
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
	public UserInfoPresenter get() {
		// A new presenter is built on every call; the scoping of the providers decides whether its
		// dependencies are reused.
		return MembersInjectors.injectMembers(
				userInfoPresenterMembersInjector,
				new UserInfoPresenter(
						modelProvider.get(),
						rootViewProvider.get(),
						appManagerProvider.get(),
						applicationProvider.get(),
						handlerProvider.get()));
	}

	/**
	 * Static entry point that forwards its arguments unchanged to the constructor.
	 */
	public static Factory<UserInfoPresenter> create(
			MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
			Provider<UserInfoContract.Model> modelProvider,
			Provider<UserInfoContract.View> rootViewProvider,
			Provider<AppManager> appManagerProvider,
			Provider<Application> applicationProvider,
			Provider<RxErrorHandler> handlerProvider) {
		return new UserInfoPresenter_Factory(
				userInfoPresenterMembersInjector,
				modelProvider,
				rootViewProvider,
				appManagerProvider,
				applicationProvider,
				handlerProvider);
	}
}
