/*
 * Supplies the ExpirableJsonCache from CacheModule.INSTANCE.provideExpirableJsonCache without any
 * dependencies.
 */
package app.di;

import app.cache.ExpirableJsonCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpirableJsonCacheFactory implements Factory<ExpirableJsonCache> {
  public ExpirableJsonCacheFactory() {
  }

  @Override
  public ExpirableJsonCache get() {
    return provide();
  }

  public static ExpirableJsonCache provide() {
    // Invoked on every get; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideExpirableJsonCache());
  }
}
