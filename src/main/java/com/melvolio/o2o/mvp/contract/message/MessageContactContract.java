package com.melvolio.o2o.mvp.contract.message;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.message.Contact;

import java.util.List;

import rx.Observable;

public interface MessageContactContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
        void setAdapter();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Returns the list bare, not wrapped in BaseJson as in the other Models, and takes no userId
         * argument.
         */
        Observable<List<Contact>> getContacts();
    }
}
