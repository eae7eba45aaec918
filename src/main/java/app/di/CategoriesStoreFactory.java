/*
 * Supplies a CategoriesStore from CacheModule.INSTANCE.provideCategoriesStore; there are no
 * inputs, so the constructor is empty.
 */
package app.di;

import app.cache.CategoriesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesStoreFactory implements Factory<CategoriesStore> {
  public CategoriesStoreFactory() {
  }

  @Override
  public CategoriesStore get() {
    return provide();
  }

  public static CategoriesStore provide() {
    // Invoked afresh on each get; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideCategoriesStore());
  }
}
