/*
 * Supplies MessageContract View and Model bindings to a fragment-scoped Dagger graph. The View is
 * the instance passed to the constructor, and the Model is the MessageModel the graph constructs.
 */
package com.melvolio.o2o.di.module.home;

import com.jess.arms.di.scope.FragmentScope;
import com.melvolio.o2o.mvp.contract.message.MessageContract;
import com.melvolio.o2o.mvp.model.message.MessageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private MessageContract.View view;

    /**
     * 构建MessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    /**
     * FragmentScope makes the component reuse one result per component instance.
     */
    @FragmentScope
    @Provides
    MessageContract.View provideHomeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MessageContract.Model provideHomeModel(MessageModel model) {
        return model;
    }
}
