/*
 * Has the same getConstanList signature as ConstanContract's Model, returning a BaseJson-wrapped
 * ContactVo list from a user id and parameter map, but its View takes only an adapter and a show
 * flag, with no load-more, delete or update calls.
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

public interface SpecificGoodsContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
     void  setAdapter(BaseQuickAdapter adapter);
        void  showEmityView(boolean show);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    Observable<BaseJson<List<ContactVo>>> getConstanList(int userID, Map<String, Object> params);
    }

}
