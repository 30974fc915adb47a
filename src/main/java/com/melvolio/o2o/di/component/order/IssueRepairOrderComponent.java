/*
 * Declares an activity-scoped component that takes its bindings from IssueRepairOrderModule and
 * from what AppComponent exposes, and injects an IssueRepairOrderActivity.
 */
package com.melvolio.o2o.di.component.order;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.order.IssueRepairOrderModule;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueRepairOrderActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IssueRepairOrderModule.class, dependencies = AppComponent.class)
public interface IssueRepairOrderComponent {
  void inject(IssueRepairOrderActivity activity);
}
