/*
 * Pairs a Model that reads a BaseJson-wrapped MessageReadState for a user id and parameter map
 * with a View whose only member comes from BaseView.
 */
package com.melvolio.o2o.mvp.contract.message;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;

import java.util.Map;

import rx.Observable;

public interface MessageContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
        @Override
        void showMessage(String message);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseJson<MessageReadState>> getMsgState(int userID,Map<String,Object> map);
    }
}
