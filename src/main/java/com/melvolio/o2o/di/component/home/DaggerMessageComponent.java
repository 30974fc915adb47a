/*
 * Creates the objects behind the message screen and injects them into a MessageFragment. The
 * Builder must be given a MessageModule and an AppComponent. initialize() links factories that
 * forward to the AppComponent with cached providers for the message model, the contract model and
 * view, and the presenter. Because each provider is handed to the next one as it is built, the
 * assignments in initialize() must keep their order. inject() gives the fragment to a members
 * injector whose only input is the presenter provider, which returns one presenter per component
 * instance.
 */
package com.melvolio.o2o.di.component.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.home.MessageModule;
import com.melvolio.o2o.di.module.home.MessageModule_ProvideHomeModelFactory;
import com.melvolio.o2o.di.module.home.MessageModule_ProvideHomeViewFactory;
import com.melvolio.o2o.mvp.contract.message.MessageContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.message.MessageModel;
import com.melvolio.o2o.mvp.model.message.MessageModel_Factory;
import com.melvolio.o2o.mvp.presenter.home.MessagePresenter;
import com.melvolio.o2o.mvp.presenter.home.MessagePresenter_Factory;
import com.melvolio.o2o.mvp.ui.fragment.message.MessageFragment;
import com.melvolio.o2o.mvp.ui.fragment.message.MessageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<MessageModel> messageModelProvider;

  /**
   * This holds a MessageContract.Model even though the field name says Home; it is fed by
   * MessageModule's model factory.
   */
  private Provider<MessageContract.Model> provideHomeModelProvider;

  private Provider<MessageContract.View> provideHomeViewProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    // The builder cannot be null here because the constructor is private and only build() calls
    // it, passing this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent reference is copied when the factory is created, so setting a different
    // AppComponent on the builder after build() has no effect on this component. Each get() calls
    // serviceManager() again and rejects null with NullPointerException.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The MessageModel is built lazily from the service and cache manager providers above, which
    // must already be assigned, and is then cached by DoubleCheck for this component.
    this.messageModelProvider =
        DoubleCheck.provider(
            MessageModel_Factory.create(
                MembersInjectors.<MessageModel>noOp(),
                serviceManagerProvider,
                cacheManagerProvider));

    // builder.messageModule is read once at this point, so a module set on the builder later does
    // not affect this component.
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            MessageModule_ProvideHomeModelFactory.create(
                builder.messageModule, messageModelProvider));

    // The view binding has no inputs other than the module; DoubleCheck makes every get() return
    // the first view produced.
    this.provideHomeViewProvider =
        DoubleCheck.provider(MessageModule_ProvideHomeViewFactory.create(builder.messageModule));

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's five inputs are passed in the order model, view, app manager, Application,
    // error handler. The two contract bindings are cached, but the last three are looked up from
    // the AppComponent each time they are requested.
    this.messagePresenterProvider =
        DoubleCheck.provider(
            MessagePresenter_Factory.create(
                MembersInjectors.<MessagePresenter>noOp(),
                provideHomeModelProvider,
                provideHomeViewProvider,
                appManagerProvider,
                ApplicationProvider,
                rxErrorHandlerProvider));

    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(messagePresenterProvider);
  }

  /**
   * Each call injects through the same members injector, and the presenter it draws on comes from
   * a provider that returns one instance for this component.
   */
  @Override
  public void inject(MessageFragment fragment) {
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before any provider is built, so a missing module or AppComponent fails fast
     * with IllegalStateException naming the missing class by its fully qualified name.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so build() only needs to
      // handle setters that were never called.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
