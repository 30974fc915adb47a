/*
 * Singleton holder that receives the CommonService by constructor injection and returns it to
 * callers; its destroy callback does nothing, so nothing is released.
 */
package com.melvolio.o2o.mvp.model.api.service;

import com.jess.arms.http.BaseServiceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServiceManager implements BaseServiceManager {

    private CommonService mCommonService;

    @Inject
    public ServiceManager(CommonService mCommonService) {
        this.mCommonService = mCommonService;
    }

    public CommonService getCommonService() {
        return mCommonService;
    }

    @Override
    public void onDestroy() {

    }
}
