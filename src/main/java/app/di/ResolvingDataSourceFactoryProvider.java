/*
 * Provides an ExoPlayer ResolvingDataSource.Factory by handing an HttpDataSource.Factory and a
 * DataSpecResolver to the injected PlayerModule's provideResolvingDataSourceFactory.
 */
package app.di;

import app.media.DataSpecResolver;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResolvingDataSourceFactoryProvider implements Factory<ResolvingDataSource.Factory> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * The HTTP data source factory passed as the module's first input.
   */
  private final Provider<HttpDataSource.Factory> dataSourceFactoryProvider;
  /**
   * Typed as the DataSpecResolver interface, so whichever DataSpecResolver binding the graph holds
   * is used here.
   */
  private final Provider<DataSpecResolver> dataSpecResolverProvider;

  public ResolvingDataSourceFactoryProvider(Provider<PlayerModule> moduleProvider,
      Provider<HttpDataSource.Factory> dataSourceFactoryProvider,
      Provider<DataSpecResolver> dataSpecResolverProvider) {
    this.moduleProvider = moduleProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.dataSpecResolverProvider = dataSpecResolverProvider;
  }

  @Override
  public ResolvingDataSource.Factory get() {
    // Resolves the module, the HTTP factory and then the resolver, in that order, on every call.
    return provide(moduleProvider.get(),
        dataSourceFactoryProvider.get(),
        dataSpecResolverProvider.get());
  }

  public static ResolvingDataSource.Factory provide(PlayerModule module,
      HttpDataSource.Factory dataSourceFactory, DataSpecResolver dataSpecResolver) {
    // A null from provideResolvingDataSourceFactory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideResolvingDataSourceFactory(dataSourceFactory, dataSpecResolver));
  }
}
