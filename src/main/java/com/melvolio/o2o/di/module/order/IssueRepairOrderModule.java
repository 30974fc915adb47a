/*
 * Binds the repair-order view given at construction, and the repair-order model, to the
 * IssueRepairOrderContract interfaces, each under activity scope.
 */
package com.melvolio.o2o.di.module.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;
import com.melvolio.o2o.mvp.model.issue.IssueRepairOrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class IssueRepairOrderModule {
    /**
     * Set once in the constructor and returned as-is by provideIssueRepairOrderView, so all
     * injections in the scope share it.
     */
    private IssueRepairOrderContract.View view;

    /**
     * 构建IssueRepairOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public IssueRepairOrderModule(IssueRepairOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    IssueRepairOrderContract.View provideIssueRepairOrderView() {
        return this.view;
    }


    /**
     * Exposes the concrete IssueRepairOrderModel supplied by the injector under its contract
     * interface.
     */
    @ActivityScope
    @Provides
    IssueRepairOrderContract.Model provideIssueRepairOrderModel(IssueRepairOrderModel model) {
        return model;
    }
}
