/*
 * Declares a Model that fetches the user's default TosUserAddress with a token and submits a
 * repair order from a parameter map, and a View that is filled in from that address.
 */
package com.melvolio.o2o.mvp.contract.issue;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;

import java.util.Map;

import rx.Observable;

public interface IssueRepairOrderContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
     void  initDefaultAddress(TosUserAddress data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    Observable<BaseJson<TosUserAddress>> getDefaultAddress(int userId, String token);
    Observable<BaseJson> issueRepairOrder(int userId,  Map<String, Object> map);
    }
}
