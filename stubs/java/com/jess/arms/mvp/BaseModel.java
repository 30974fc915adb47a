// Stand-in for MVPArms 1.x com.jess.arms.mvp.BaseModel.
package com.jess.arms.mvp;

import com.jess.arms.http.BaseCacheManager;
import com.jess.arms.http.BaseServiceManager;

public class BaseModel<S extends BaseServiceManager, C extends BaseCacheManager> implements IModel {
    protected S mServiceManager;
    protected C mCacheManager;

    public BaseModel(S serviceManager, C cacheManager) {
        this.mServiceManager = serviceManager;
        this.mCacheManager = cacheManager;
    }

    @Override
    public void onDestroy() {
        if (mServiceManager != null) mServiceManager.onDestroy();
        if (mCacheManager != null) mCacheManager.onDestroy();
        mServiceManager = null;
        mCacheManager = null;
    }
}
