/*
 * Declares the activity-scoped Dagger component that injects IssueAboutGoodsOrderActivity, using
 * IssueAboutGoodsOrderModule and depending on AppComponent for application-wide objects.
 */
package com.melvolio.o2o.di.component.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.issue.IssueAboutGoodsOrderModule;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IssueAboutGoodsOrderModule.class,dependencies = AppComponent.class)
public interface IssueAboutGoodsOrderComponent{
void inject(IssueAboutGoodsOrderActivity activity);
}
