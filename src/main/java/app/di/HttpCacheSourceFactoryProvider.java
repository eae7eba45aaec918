package app.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class HttpCacheSourceFactoryProvider implements bf.a_2 {
    /**
     * Cache factory over a plain HTTP upstream, with no resolver and no encryption factories
     * passed.
     */
    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            HttpDataSource.Factory factory) {
        return ud.b_2.d(playerModule.provideHttpCacheFactory(cache, factory));
    }
}
