/*
 * Produces WithdrawContract.View by calling WithdrawModule.provideWithdrawView on every get(). A
 * static create builds the factory and a static proxy calls the module without checks.
 */
package com.melvolio.o2o.di.module.mine;

import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawModule_ProvideWithdrawViewFactory implements Factory<WithdrawContract.View> {
    private final WithdrawModule module;

    public WithdrawModule_ProvideWithdrawViewFactory(WithdrawModule module) {
        // Enforced only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public WithdrawContract.View get() {
        // Turns a null view, for example one passed as null to the module's constructor, into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideWithdrawView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WithdrawContract.View> create(WithdrawModule module) {
        return new WithdrawModule_ProvideWithdrawViewFactory(module);
    }

    public static WithdrawContract.View proxyProvideWithdrawView(WithdrawModule instance) {
        return instance.provideWithdrawView();
    }
}
