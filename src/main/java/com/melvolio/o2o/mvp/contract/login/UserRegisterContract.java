package com.melvolio.o2o.mvp.contract.login;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import java.util.Map;

import rx.Observable;

/**
 * Login and registration: LoginActivity logs in and asks for the SMS code, CompleteDataActivity
 * registers.
 */
public interface UserRegisterContract {
    interface View extends BaseView {
    }

    interface Model extends IModel {
        Observable<BaseJson<TosUser>> login(Map<String, Object> map);

        Observable<BaseJson> getSmsCode(String mphone, int type);

        Observable<BaseJson<TosUser>> registerUser(String userId, Map<String, Object> map);
    }
}
