/*
 * The view adds nothing to BaseView, and the model offers two server calls wrapped in BaseJson.
 * Note the mismatch: getSmsCode takes userId as a String, while modifyUserPhone takes an int
 * userId plus a map whose keys the contract leaves open.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.Map;

import rx.Observable;

public interface ChangePhoneContract {
    //对于经常使用的关于UI的方法可以定义到ChangePhoneContract.View接口中，在Activity中实现ChangePhoneContract
    interface View extends BaseView {

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        // 获取短信验证码
        Observable<BaseJson> getSmsCode(String userId, String mphone, String token, int type);

        // 修改用户手机号码
        Observable<BaseJson<Integer>> modifyUserPhone(int userId, Map<String, Object> map);
    }
}
