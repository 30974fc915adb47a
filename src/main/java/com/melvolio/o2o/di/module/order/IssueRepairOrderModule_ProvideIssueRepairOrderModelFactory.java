/*
 * Produces IssueRepairOrderContract.Model. get() obtains an IssueRepairOrderModel from the
 * provider, passes it through the module's provideIssueRepairOrderModel and rejects a null result.
 * create wraps the module and provider in a factory, while the static proxy calls the module
 * directly.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;
import com.melvolio.o2o.mvp.model.issue.IssueRepairOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueRepairOrderModule_ProvideIssueRepairOrderModelFactory implements
        Factory<IssueRepairOrderContract.Model> {
    private final IssueRepairOrderModule module;

    private final Provider<IssueRepairOrderModel> modelProvider;

    public IssueRepairOrderModule_ProvideIssueRepairOrderModelFactory(
            IssueRepairOrderModule module, Provider<IssueRepairOrderModel> modelProvider) {
        // These null checks only fire with assertions enabled; otherwise a null module or provider
        // is stored and the failure moves to get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public IssueRepairOrderContract.Model get() {
        // The provider is queried on every call before the module runs, and a null result becomes
        // a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideIssueRepairOrderModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueRepairOrderContract.Model> create(
            IssueRepairOrderModule module, Provider<IssueRepairOrderModel> modelProvider) {
        return new IssueRepairOrderModule_ProvideIssueRepairOrderModelFactory(module, modelProvider);
    }

    // Calls the module with a caller-supplied model, skipping both the provider and the null check
    // that get() performs.
    public static IssueRepairOrderContract.Model proxyProvideIssueRepairOrderModel(
            IssueRepairOrderModule instance, IssueRepairOrderModel model) {
        return instance.provideIssueRepairOrderModel(model);
    }
}
