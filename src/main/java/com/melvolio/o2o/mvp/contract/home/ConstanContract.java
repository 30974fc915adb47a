/*
 * Pairs a View interface, which takes an adapter, load-more start and end signals, a show flag and
 * a ContactVo, with a Model whose three calls each take a user id and a parameter map and return
 * an RxJava Observable of a BaseJson wrapper.
 */
package com.melvolio.o2o.mvp.contract.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.ContactVo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ConstanContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
     void  setAdapter(BaseQuickAdapter adapter);
     void  startLoadMore();
     void  endLoadMore();
     void  showEmityView(boolean show);
     void  showModty(ContactVo contactVo);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
     /**
      * Only this call returns a list payload; the other two calls return a String.
      */
     Observable<BaseJson<List<ContactVo>>> getConstanList(int userID, Map<String, Object> params);
     Observable<BaseJson<String>> deteleConstanIndex(int userID, Map<String, Object> params);
     Observable<BaseJson<String>> updateConstanIndex(int userID, Map<String, Object> params);
    }
}
