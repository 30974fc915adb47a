package com.melvolio.o2o.mvp.model.api.cache;

import com.melvolio.o2o.mvp.model.entity.TosUser;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * ================================================
 * 使用 RxCache 必须使用接口的形式来管理 Api
 * ================================================
 */
public interface CommonCache {

    // lifeCache(2)表示缓存有效时间为2分钟
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<TosUser>>> getUsers(
            Observable<List<TosUser>> users, DynamicKey idLastUserQueried,
            EvictProvider evictProvider);
}
