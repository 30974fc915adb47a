/*
 * Supplies the category-selection model contract to Dagger. Each get() takes an
 * IssueSelectCategoryModel from the injected provider and passes it through
 * IssueSelectCategoryModule.provideIssueSelectCategoryModel, which returns it as is. The result is
 * rejected if null. create() builds the factory a component holds, while the static proxy calls
 * the module method directly and skips the null check.
 */
package com.melvolio.o2o.di.module.issue;

import com.melvolio.o2o.mvp.contract.issue.IssueSelectCategoryContract;
import com.melvolio.o2o.mvp.model.issue.IssueSelectCategoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSelectCategoryModule_ProvideIssueSelectCategoryModelFactory
    implements Factory<IssueSelectCategoryContract.Model> {
  private final IssueSelectCategoryModule module;

  private final Provider<IssueSelectCategoryModel> modelProvider;

  public IssueSelectCategoryModule_ProvideIssueSelectCategoryModelFactory(
      IssueSelectCategoryModule module, Provider<IssueSelectCategoryModel> modelProvider) {
    // The asserts are active only with assertions enabled; otherwise a null argument surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IssueSelectCategoryContract.Model get() {
    // modelProvider.get() runs on each call, so a fresh model or a shared one depends on that
    // provider's binding; a null result throws with this message.
    return Preconditions.checkNotNull(
        module.provideIssueSelectCategoryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IssueSelectCategoryContract.Model> create(
      IssueSelectCategoryModule module, Provider<IssueSelectCategoryModel> modelProvider) {
    return new IssueSelectCategoryModule_ProvideIssueSelectCategoryModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link IssueSelectCategoryModule#provideIssueSelectCategoryModel(IssueSelectCategoryModel)}.
   */
  public static IssueSelectCategoryContract.Model proxyProvideIssueSelectCategoryModel(
      IssueSelectCategoryModule instance, IssueSelectCategoryModel model) {
    return instance.provideIssueSelectCategoryModel(model);
  }
}
