/*
 * Model behind the new-messages screen, scoped to an activity. Three list queries fetch system,
 * goods and repair messages, and two setters report a state change for a goods or a repair
 * message. Every method forwards to the common service and returns that service's Observable; the
 * list queries send the user id as a String, the setters as an int.
 */
package com.melvolio.o2o.mvp.model.message;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.message.MessageInfo;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@ActivityScope
public class MyNewMessageModel extends BaseModel<ServiceManager, CacheManager> implements MyNewMessageContract.Model {

    @Inject
    public MyNewMessageModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<List<MessageInfo>>> getSysMessage(int userId, Map<String, Object> params) {
        // userId + "" turns the int into its decimal text, so 42 is sent as "42"; the goods and
        // repair queries below convert it the same way.
        return mServiceManager.getCommonService().getSysMessage(userId + "", params);
    }

    @Override
    public Observable<BaseJson<List<MessageInfo>>> getGoodMessage(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().getGoodsMessage(userId + "", params);
    }

    @Override
    public Observable<BaseJson<List<MessageInfo>>> getRepairMessage(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().getRepairMessage(userId + "", params);
    }

    /**
     * The response carries a String payload wrapped in BaseJson; params reach the service exactly
     * as the caller built them.
     */
    @Override
    public Observable<BaseJson<String>> setMessageGood(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().setMsgGoodsState(userId, params);
    }

    @Override
    public Observable<BaseJson<String>> setMessageRepair(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().setMaintenanceMessage(userId, params);
    }
}
