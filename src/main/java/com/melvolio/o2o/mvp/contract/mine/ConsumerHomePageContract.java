/*
 * Pairs a view that takes one TosUser and one boolean with a model of three server calls. userInfo
 * takes two user ids and a token. The two contact-list calls take only userId and a free-form map,
 * so caller and service must agree on its keys.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import java.util.Map;

import rx.Observable;

public interface ConsumerHomePageContract {
    //对于经常使用的关于UI的方法可以定义到ConsumerHomePageContract.View接口中，在Activity中实现ConsumerHomePageContract
    interface View extends BaseView {
        void initUserInfo(TosUser tosUser);

        void isAddContact(boolean add);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        //根据用户id查询用户信息
        Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId, String token);

        // 修改通讯录
        Observable<BaseJson<Integer>> updateContactList(int userId, Map<String, Object> map);

        // 删除通讯录
        Observable<BaseJson<String>> deleteContactByPhone(int userId, Map<String, Object> map);
    }
}
