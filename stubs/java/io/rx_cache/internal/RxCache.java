// Stand-in for RxCache 1.x io.rx_cache.internal.RxCache: using(Class) returns the cache interface
// as a proxy that keeps each provider's data in memory. A provider method takes the loader
// Observable and optionally a DynamicKey and an EvictProvider; it answers from memory while the
// record is within its @LifeCache and not evicted, otherwise it runs the loader and stores the
// result. It returns Observable<Reply<T>> or Observable<T> as the method declares.
package io.rx_cache.internal;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictProvider;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;
import rx.Observable;
import rx.functions.Func1;

public final class RxCache {
    private final Map<String, Object[]> mRecords = new ConcurrentHashMap<>();

    private RxCache() {
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                return provide(method, args);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Object provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object key = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) loader = (Observable<Object>) arg;
            else if (arg instanceof DynamicKey) key = ((DynamicKey) arg).getDynamicKey();
            else if (arg instanceof EvictProvider) evict = ((EvictProvider) arg).evict();
        }
        final String prefix = method.getName() + "$";
        final String recordKey = prefix + key;
        if (evict) {
            for (Iterator<String> it = mRecords.keySet().iterator(); it.hasNext(); ) {
                if (it.next().startsWith(prefix)) it.remove();
            }
        }
        LifeCache life = method.getAnnotation(LifeCache.class);
        final long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        final boolean wantsReply = wantsReply(method);
        Object[] record = mRecords.get(recordKey);
        if (record != null && System.currentTimeMillis() < (Long) record[1]) {
            return Observable.just(wantsReply ? new Reply<>(record[0], true) : record[0]);
        }
        return loader.map(new Func1<Object, Object>() {
            @Override
            public Object call(Object data) {
                long now = System.currentTimeMillis();
                long expires = lifeMillis == Long.MAX_VALUE ? Long.MAX_VALUE : now + lifeMillis;
                mRecords.put(recordKey, new Object[]{data, expires});
                return wantsReply ? new Reply<>(data, false) : data;
            }
        });
    }

    private static boolean wantsReply(Method method) {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) return false;
        Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (item instanceof ParameterizedType) item = ((ParameterizedType) item).getRawType();
        return item == Reply.class;
    }

    public static final class Builder {
        /** The records are kept in memory; the directory is not written. */
        public RxCache persistence(File cacheDirectory) {
            return new RxCache();
        }
    }
}
