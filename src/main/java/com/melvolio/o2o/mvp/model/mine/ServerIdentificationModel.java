/*
 * Forwards two requests to the common service: uploading one multipart file and updating server
 * info from a parameter map. Each Observable is returned without subscribing.
 */
package com.melvolio.o2o.mvp.model.mine;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import com.melvolio.o2o.mvp.model.api.cache.CacheManager;
import com.melvolio.o2o.mvp.model.api.service.ServiceManager;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import rx.Observable;

@ActivityScope
public class ServerIdentificationModel extends BaseModel<ServiceManager, CacheManager> implements ServerIdentificationContract.Model {
    @Inject
    public ServerIdentificationModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
    }

    @Override
    public Observable<BaseJson<Integer>> updateServerInfo(int userId, Map<String, Object> params) {
        return mServiceManager.getCommonService().updateServerInfo(userId, params);
    }

    @Override
    public Observable<BaseJson<String>> upload(int userId, MultipartBody.Part file, String token) {
        // The file part is sent exactly as the caller built it. The BaseJson<String> result
        // carries whatever text the service returns for the upload.
        return mServiceManager.getCommonService().upload(userId, file, token);
    }
}
