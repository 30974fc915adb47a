/*
 * Pairs a list view that is handed a ready adapter with a read-only model. Its single call returns
 * a list of TosUserFeedback for a userId, and any further query values have to travel in the
 * untyped map.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MyFeelBackContract {
    //对于经常使用的关于UI的方法可以定义到MyFeelBackContract.View接口中，在Activity中实现MyFeelBackContract
    interface View extends BaseView {
        void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        // 获取意见反馈列表
        Observable<BaseJson<List<TosUserFeedback>>> getFeedbackList(int userId, Map<String, Object> map);
    }
}
