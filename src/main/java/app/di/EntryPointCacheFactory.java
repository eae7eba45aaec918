/*
 * Supplies the EntryPointCache from CacheModule.INSTANCE.provideEntryPointCache; it has no
 * dependencies.
 */
package app.di;

import app.cache.EntryPointCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryPointCacheFactory implements Factory<EntryPointCache> {
  public EntryPointCacheFactory() {
  }

  @Override
  public EntryPointCache get() {
    return provide();
  }

  public static EntryPointCache provide() {
    // Calls the module on each get and throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideEntryPointCache());
  }
}
