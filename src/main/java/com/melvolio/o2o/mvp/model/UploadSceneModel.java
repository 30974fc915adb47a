/*
 * Forwards each call unchanged to the common service from the ServiceManager: one multipart upload
 * of parts with an access token, and two map-based updates keyed by an int id. It holds no state
 * of its own and never touches its CacheManager, so every result is just the service's Observable
 * passed through.
 */
package com.melvolio.o2o.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.UploadSceneContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

@ActivityScope
public class UploadSceneModel extends BaseModel<ServiceManager, CacheManager> implements UploadSceneContract.Model {
    @Inject
    public UploadSceneModel(ServiceManager serviceManager, CacheManager cacheManager) {
        // Hands both managers to BaseModel, which supplies the mServiceManager field read by the
        // methods below.
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<String>> upload(int orderRepairId, List<MultipartBody.Part> parts, String accessToken) {
        // No check is made on parts or accessToken here, so an empty or null list reaches the
        // service call unchanged.
        return mServiceManager.getCommonService().upload(orderRepairId, parts, accessToken);
    }

    @Override
    public Observable<BaseJson<Integer>> updateOrderRepair(int id, Map<String, Object> map) {
        return mServiceManager.getCommonService().updateOrderRepair(id, map);
    }

    @Override
    public Observable<BaseJson<Integer>> uploadOrderRepairVoucherImage(int id, Map<String, Object> map) {
        return mServiceManager.getCommonService().uploadOrderRepairVoucherImage(id, map);
    }
}
