package app.di;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import encryption.EncryptedReadFactory;
import encryption.EncryptedWriteFactory;

public final class PrioritizedCacheSourceFactoryProvider implements bf.a_2 {
    /**
     * Supplies the full cache factory, combining resolver, priority task manager and both
     * encrypted read and write factories.
     */
    public static CacheDataSource.Factory provide(PlayerModule playerModule, SimpleCache cache,
            ResolvingDataSource.Factory factory, PriorityTaskManager manager,
            EncryptedReadFactory encryptedReadFactory, EncryptedWriteFactory encryptedWriteFactory) {
        // The PlayerModule comes from the caller, not from a static instance.
        return ud.b_2.d(playerModule.provideFullCacheFactory(cache, factory, manager, encryptedReadFactory, encryptedWriteFactory));
    }
}
