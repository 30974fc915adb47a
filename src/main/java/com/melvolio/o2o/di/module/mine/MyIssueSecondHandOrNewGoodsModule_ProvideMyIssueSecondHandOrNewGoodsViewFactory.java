/*
 * Supplies MyIssueSecondHandOrNewGoodsContract.View by reading it from the stored module through
 * provideMyIssueSecondHandOrNewGoodsView and rejecting null. The constructor and create only keep
 * the module, so no view is read until get() runs.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.MyIssueSecondHandOrNewGoodsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsViewFactory implements Factory<MyIssueSecondHandOrNewGoodsContract.View> {
  private final MyIssueSecondHandOrNewGoodsModule module;

  public MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsViewFactory(
      MyIssueSecondHandOrNewGoodsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyIssueSecondHandOrNewGoodsContract.View get() {
    // Returns the same view object the module was built with on every call. A module built with a
    // null view throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideMyIssueSecondHandOrNewGoodsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyIssueSecondHandOrNewGoodsContract.View> create(
      MyIssueSecondHandOrNewGoodsModule module) {
    return new MyIssueSecondHandOrNewGoodsModule_ProvideMyIssueSecondHandOrNewGoodsViewFactory(module);
  }

  /** Proxies {@link MyIssueSecondHandOrNewGoodsModule#provideMyIssueSecondHandOrNewGoodsView()}. */
  public static MyIssueSecondHandOrNewGoodsContract.View proxyProvideMyIssueSecondHandOrNewGoodsView(
      MyIssueSecondHandOrNewGoodsModule instance) {
    // Unlike get(), this applies no null check.
    return instance.provideMyIssueSecondHandOrNewGoodsView();
  }
}
