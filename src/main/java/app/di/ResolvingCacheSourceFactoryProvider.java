package app.di;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class ResolvingCacheSourceFactoryProvider implements bf.a_2 {
    /**
     * Cache factory over a resolving upstream; no encryption factories are supplied to this
     * variant.
     */
    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            ResolvingDataSource.Factory factory) {
        return ud.b_2.d(playerModule.provideCacheFactoryWithResolver(cache, factory));
    }
}
