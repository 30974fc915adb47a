// Stand-in for RxCache 1.x io.rx_cache.EvictProvider: true drops the provider's cached data.
package io.rx_cache;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
