/*
 * Holds the settings of a size-bounded, expiring cache. The time to live is converted to
 * milliseconds once, in the constructor.
 */
package app.cache;

import app.tasks.CacheStrategy;
import java.util.concurrent.TimeUnit;

/**
 * A cache of at most maxSize entries, each kept for ttlMillis.
 */
public class ExpiringCache {
    public final CacheStrategy strategy;
    public final int maxSize;
    public final long ttlMillis;

    public ExpiringCache(CacheStrategy strategy, int maxSize, long ttl, TimeUnit ttlUnit) {
        this.strategy = strategy;
        this.maxSize = maxSize;
        // For example, ttl 5 with TimeUnit.MINUTES gives ttlMillis 300000.
        this.ttlMillis = ttlUnit.toMillis(ttl);
    }
}
