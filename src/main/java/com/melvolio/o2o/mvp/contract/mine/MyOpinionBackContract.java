/*
 * The view needs nothing beyond BaseView. The model posts the params map for a user id, passed
 * here as a String, and returns an Integer.
 */
package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.Map;

import rx.Observable;

/**
 * Feedback / report / complaint text sent to the server.
 */
public interface MyOpinionBackContract {
    interface View extends BaseView {
    }

    interface Model extends IModel {
        Observable<BaseJson<Integer>> feedback(String userId, Map<String, Object> params);
    }
}
