/*
 * Supplies the DownloadedMediaStore from CacheModule.INSTANCE.provideDownloadedMediaStore with no
 * inputs.
 */
package app.di;

import app.cache.DownloadedMediaStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadedMediaStoreFactory implements Factory<DownloadedMediaStore> {
  public DownloadedMediaStoreFactory() {
  }

  @Override
  public DownloadedMediaStore get() {
    return provide();
  }

  public static DownloadedMediaStore provide() {
    // Called on every get; a null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideDownloadedMediaStore());
  }
}
