/*
 * Supplies the category-selection view contract to Dagger by calling
 * IssueSelectCategoryModule.provideIssueSelectCategoryView on every get() and refusing a null
 * result. create() wraps a module for a component, and the static proxy returns the module's view
 * directly with no check.
 */
package com.melvolio.o2o.di.module.issue;

import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueSelectCategoryModule_ProvideIssueSelectCategoryViewFactory
    implements Factory<IssueSelectCategoryContract.View> {
  private final IssueSelectCategoryModule module;

  public IssueSelectCategoryModule_ProvideIssueSelectCategoryViewFactory(
      IssueSelectCategoryModule module) {
    // Enforced only when assertions are enabled, so a null module otherwise fails later, inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IssueSelectCategoryContract.View get() {
    // The module hands back its constructor's view, so a module built with null throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideIssueSelectCategoryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueSelectCategoryContract.View> create(
      IssueSelectCategoryModule module) {
    return new IssueSelectCategoryModule_ProvideIssueSelectCategoryViewFactory(module);
  }

  /** Proxies {@link IssueSelectCategoryModule#provideIssueSelectCategoryView()}. */
  public static IssueSelectCategoryContract.View proxyProvideIssueSelectCategoryView(
      IssueSelectCategoryModule instance) {
    return instance.provideIssueSelectCategoryView();
  }
}
