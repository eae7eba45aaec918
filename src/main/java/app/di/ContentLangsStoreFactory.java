/*
 * Supplies the ContentLangsStore from CacheModule.INSTANCE.provideContentLangsStore, which takes
 * no arguments.
 */
package app.di;

import app.cache.ContentLangsStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentLangsStoreFactory implements Factory<ContentLangsStore> {
  public ContentLangsStoreFactory() {
  }

  @Override
  public ContentLangsStore get() {
    return provide();
  }

  public static ContentLangsStore provide() {
    // Each get calls the module again and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideContentLangsStore());
  }
}
