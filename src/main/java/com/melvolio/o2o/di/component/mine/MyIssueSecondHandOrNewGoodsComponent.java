/*
 * Declares one activity-scoped Dagger component that serves two activities from the same
 * MyIssueSecondHandOrNewGoodsModule bindings plus AppComponent's exports.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyIssueSecondHandOrNewGoodsModule;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueNewGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueSecondHandActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyIssueSecondHandOrNewGoodsModule.class, dependencies = AppComponent.class)
public interface MyIssueSecondHandOrNewGoodsComponent {
    void inject(MyIssueSecondHandActivity activity);
    /**
     * Behaves like inject; Dagger matches members-injection methods by parameter type, so only the
     * name differs.
     */
    void injectN(MyIssueNewGoodsActivity activity);
}
