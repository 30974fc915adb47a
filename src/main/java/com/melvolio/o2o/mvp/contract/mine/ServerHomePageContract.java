/*
 * Pairs a view that redraws from one TosUser with a model that fetches that user from two user
 * ids. Unlike ConsumerHomePageContract.userInfo, this call passes no token.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;

import rx.Observable;

public interface ServerHomePageContract {
    //对于经常使用的关于UI的方法可以定义到ServerHomePageContract.View接口中，在Activity中实现ServerHomePageContract
    interface View extends BaseView {
        void updateView(TosUser tosUser);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseJson<TosUser>> userInfo(int userId, int otherUserId);
    }
}
