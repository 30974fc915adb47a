/*
 * Declares an activity-scoped Dagger component that combines AppComponent's exported objects with
 * MyMessageModule's bindings to fill the injectable fields of MyNewMessageActivity.
 */
package com.melvolio.o2o.di.component.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.di.module.mine.MyMessageModule;
import com.melvolio.o2o.mvp.ui.activity.message.MyNewMessageActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyMessageModule.class, dependencies = AppComponent.class)
public interface MyMessageComponent {
    void inject(MyNewMessageActivity activity);
}
