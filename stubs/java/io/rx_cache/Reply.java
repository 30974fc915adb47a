// Stand-in for RxCache 1.x io.rx_cache.Reply: cached data with where it came from.
package io.rx_cache;

public final class Reply<T> {
    private final T data;
    private final boolean fromCache;

    public Reply(T data, boolean fromCache) {
        this.data = data;
        this.fromCache = fromCache;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Reply{data=" + data + ", source=" + (fromCache ? "MEMORY" : "CLOUD") + "}";
    }
}
