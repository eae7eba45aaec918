/*
 * Provides the DataSpecResolver binding by asking the injected PlayerModule's
 * provideDataSpecResolver to expose a MediaDataSpecResolver.
 */
package app.di;

import app.media.DataSpecResolver;
import app.media.MediaDataSpecResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSpecResolverFactory implements Factory<DataSpecResolver> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the concrete MediaDataSpecResolver.
   */
  private final Provider<MediaDataSpecResolver> implProvider;

  public DataSpecResolverFactory(Provider<PlayerModule> moduleProvider,
      Provider<MediaDataSpecResolver> implProvider) {
    this.moduleProvider = moduleProvider;
    this.implProvider = implProvider;
  }

  @Override
  public DataSpecResolver get() {
    // Module first, implementation second, both resolved on each call.
    return provide(moduleProvider.get(), implProvider.get());
  }

  public static DataSpecResolver provide(PlayerModule module, MediaDataSpecResolver impl) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDataSpecResolver(impl));
  }
}
