/*
 * The Model has three list fetches, getSysMessage, getGoodMessage and getRepairMessage, each
 * returning a BaseJson-wrapped MessageInfo list, plus setMessageGood and setMessageRepair, which
 * return a String payload. The View supplies an int from getMessageType and takes a list adapter.
 */
package com.melvolio.o2o.mvp.contract.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.message.MessageInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface MyNewMessageContract {
    //对于经常使用的关于View的接口都可以在这里定义
    interface View extends BaseView {
      /**
       * Returns a plain int, so this interface does not fix the values it may take.
       */
      int getMessageType();
      void setAdapter(BaseQuickAdapter adapter);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
     Observable<BaseJson<List<MessageInfo>>> getSysMessage(int userId, Map<String,Object> map);
     Observable<BaseJson<List<MessageInfo>>> getGoodMessage(int userId, Map<String,Object> map);
     Observable<BaseJson<List<MessageInfo>>> getRepairMessage(int userId, Map<String,Object> map);
     Observable<BaseJson<String>> setMessageGood(int userId, Map<String,Object> map);
     Observable<BaseJson<String>> setMessageRepair(int userId, Map<String,Object> map);

    }

}
