/*
 * Supplies the CacheStore from CacheModule.INSTANCE.provideCacheStore, which needs no
 * dependencies.
 */
package app.di;

import app.cache.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements Factory<CacheStore> {
  public CacheStoreFactory() {
  }

  @Override
  public CacheStore get() {
    return provide();
  }

  public static CacheStore provide() {
    // Calls the module on every get and rejects null with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCacheStore());
  }
}
