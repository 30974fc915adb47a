/*
 * Supplies the goods-order issue view contract to Dagger by asking IssueAboutGoodsOrderModule for
 * its stored view on each get(). A null result becomes a NullPointerException. create() wraps a
 * module for use by a component, while the static proxy returns the module's view without any
 * check.
 */
package com.melvolio.o2o.di.module.issue;

import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderViewFactory
    implements Factory<IssueAboutGoodsOrderContract.View> {
  private final IssueAboutGoodsOrderModule module;

  public IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderViewFactory(
      IssueAboutGoodsOrderModule module) {
    // Without assertions enabled, a null module is accepted here and fails only when get() calls
    // it.
    assert module != null;
    this.module = module;
  }

  @Override
  public IssueAboutGoodsOrderContract.View get() {
    // The module returns the view passed to its constructor, so constructing the module with null
    // leads to this exception.
    return Preconditions.checkNotNull(
        module.provideIssueAboutGoodsOrderView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueAboutGoodsOrderContract.View> create(
      IssueAboutGoodsOrderModule module) {
    return new IssueAboutGoodsOrderModule_ProvideIssueAboutGoodsOrderViewFactory(module);
  }

  /** Proxies {@link IssueAboutGoodsOrderModule#provideIssueAboutGoodsOrderView()}. */
  public static IssueAboutGoodsOrderContract.View proxyProvideIssueAboutGoodsOrderView(
      IssueAboutGoodsOrderModule instance) {
    return instance.provideIssueAboutGoodsOrderView();
  }
}
