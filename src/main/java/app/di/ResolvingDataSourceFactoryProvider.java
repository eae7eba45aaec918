package app.di;

import app.media.DataSpecResolver;
import checks.ProvisionChecks;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;

public final class ResolvingDataSourceFactoryProvider implements inject.InstanceFactory {
  /**
   * The resolving factory combines the given HttpDataSource.Factory with the DataSpecResolver.
   * Both go to the passed PlayerModule.
   */
  public static ResolvingDataSource.Factory provide(PlayerModule module,
      HttpDataSource.Factory dataSourceFactory, DataSpecResolver dataSpecResolver) {
    return ProvisionChecks.checkProvided(module.provideResolvingDataSourceFactory(dataSourceFactory, dataSpecResolver));
  }
}
