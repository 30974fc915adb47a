/*
 * MVP contract for the main screen. The model fetches the message read state and the version
 * check, each with a user id and a parameter map. The view gets the read state as a String and
 * receives the whole update envelope rather than only its data.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.home.UpdateVersion;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;

import java.util.Map;

import rx.Observable;

/**
 * 主页面：消息已读状态和版本更新
 */
public interface MainContract {
    interface View extends BaseView {
        void showMsgData(String data);

        void setVersionUpdate(BaseJson<UpdateVersion> updateVersionBaseJson);
    }

    interface Model extends IModel {
        Observable<BaseJson<MessageReadState>> getMsgState(int userId, Map<String, Object> map);

        Observable<BaseJson<UpdateVersion>> checkVersionUpdate(int userId, Map<String, Object> map);
    }
}
