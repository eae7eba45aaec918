/*
 * Supplies FavouriteStore from CacheModule.INSTANCE.provideFavouriteStore, which needs no inputs.
 */
package app.di;

import app.cache.FavouriteStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteStoreFactory implements Factory<FavouriteStore> {
  public FavouriteStoreFactory() {
  }

  @Override
  public FavouriteStore get() {
    return provide();
  }

  public static FavouriteStore provide() {
    // Each get calls the module; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideFavouriteStore());
  }
}
