package app.di;

import app.media.DataSpecResolver;
import app.media.MediaDataSpecResolver;
import checks.ProvisionChecks;

public final class DataSpecResolverFactory implements inject.InstanceFactory {
  /**
   * DataSpecResolver is built by the passed PlayerModule from MediaDataSpecResolver.
   */
  public static DataSpecResolver provide(PlayerModule module, MediaDataSpecResolver impl) {
    return ProvisionChecks.checkProvided(module.bindExoDownloadUrlResolver(impl));
  }
}
