/*
 * Produces IssueRepairOrderContract.View by asking IssueRepairOrderModule for its view on each
 * get(). A static create builds the factory and a static proxy makes the same call without a null
 * check.
 */
package com.melvolio.o2o.di.module.order;

import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IssueRepairOrderModule_ProvideIssueRepairOrderViewFactory implements
        Factory<IssueRepairOrderContract.View> {
    private final IssueRepairOrderModule module;

    public IssueRepairOrderModule_ProvideIssueRepairOrderViewFactory(
            IssueRepairOrderModule module) {
        // Enforced only when assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IssueRepairOrderContract.View get() {
        // If the module was built with a null view, this check throws NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                module.provideIssueRepairOrderView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueRepairOrderContract.View> create(IssueRepairOrderModule module) {
        return new IssueRepairOrderModule_ProvideIssueRepairOrderViewFactory(module);
    }

    // Returns the module's view directly, with no null check.
    public static IssueRepairOrderContract.View proxyProvideIssueRepairOrderView(
            IssueRepairOrderModule instance) {
        return instance.provideIssueRepairOrderView();
    }
}
