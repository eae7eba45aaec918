/*
 * Binds DefaultOfflineAccess to the OfflineAccess type via
 * AppModule.INSTANCE.provideOfflineAccess.
 */
package app.di;

import app.offline.DefaultOfflineAccess;
import app.offline.OfflineAccess;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfflineAccessFactory implements Factory<OfflineAccess> {
  /**
   * The DefaultOfflineAccess implementation, resolved on each get.
   */
  private final Provider<DefaultOfflineAccess> defaultOfflineAccessProvider;

  public OfflineAccessFactory(Provider<DefaultOfflineAccess> defaultOfflineAccessProvider) {
    this.defaultOfflineAccessProvider = defaultOfflineAccessProvider;
  }

  @Override
  public OfflineAccess get() {
    return provide(defaultOfflineAccessProvider.get());
  }

  public static OfflineAccess provide(DefaultOfflineAccess defaultOfflineAccess) {
    // Static entry for an existing implementation; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOfflineAccess(defaultOfflineAccess));
  }
}
