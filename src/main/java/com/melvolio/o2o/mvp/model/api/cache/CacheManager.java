/*
 * Singleton holder that receives a CommonCache by constructor injection and returns it unchanged;
 * its destroy callback releases nothing.
 */
package com.melvolio.o2o.mvp.model.api.cache;

import com.jess.arms.http.BaseCacheManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CacheManager implements BaseCacheManager {

    private CommonCache mCommonCache;

    @Inject
    public CacheManager(CommonCache commonCache) {
        this.mCommonCache = commonCache;
    }

    public CommonCache getCommonCache() {
        return mCommonCache;
    }

    @Override
    public void onDestroy() {

    }
}
