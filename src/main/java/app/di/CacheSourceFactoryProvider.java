package app.di;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import encryption.EncryptedReadFactory;

public final class CacheSourceFactoryProvider implements bf.a_2 {
    /**
     * Cache factory with only an encrypted read factory; no upstream or write factory is given
     * here.
     */
    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            EncryptedReadFactory encryptedReadFactory) {
        return ud.b_2.d(playerModule.provideEncryptedCacheFactory(cache, encryptedReadFactory));
    }
}
