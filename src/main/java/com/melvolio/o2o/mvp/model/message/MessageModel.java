/*
 * Supplies the message screen's model, scoped to a fragment. Dagger builds it with the service and
 * cache managers, and its one query hands the read-state request straight to the common service.
 */
package com.melvolio.o2o.mvp.model.message;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.message.MessageContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import xyz.zpayh.adapter.IMultiItem;

/**
 * 有关消息的逻辑
 */
@FragmentScope
public class MessageModel extends BaseModel<ServiceManager, CacheManager> implements MessageContract.Model {

    private List<IMultiItem> list = new ArrayList<>();

    @Inject
    public MessageModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    /**
     * Forwards userID and the query map unchanged to the common service and returns that service's
     * Observable as is, without subscribing or caching.
     */
    @Override
    public Observable<BaseJson<MessageReadState>> getMsgState(int userID, Map<String, Object> map) {
        return mServiceManager.getCommonService().getMsgState(userID, map);
    }


}
