/*
 * Defines the activity-scoped Dagger component that fills SelectCategoryActivity from
 * IssueSelectCategoryModule, with AppComponent as a dependency for shared objects.
 */
package com.melvolio.o2o.di.component.issue;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.issue.IssueSelectCategoryModule;
import com.melvolio.o2o.mvp.ui.activity.issue.SelectCategoryActivity;

import dagger.Component;

@ActivityScope
@Component(modules = IssueSelectCategoryModule.class,dependencies = AppComponent.class)
public interface IssueSelectCategoryComponent{
void inject(SelectCategoryActivity activity);
}
