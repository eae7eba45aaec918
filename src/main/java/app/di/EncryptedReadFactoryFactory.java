package app.di;

import checks.ProvisionChecks;
import encryption.AesCipherDataSourceFactory;
import encryption.EncryptedReadFactory;

public final class EncryptedReadFactoryFactory implements inject.InstanceFactory {
  /**
   * PlayerModule is an argument, so the caller chooses which module wraps the
   * AesCipherDataSourceFactory.
   */
  public static EncryptedReadFactory provide(PlayerModule module,
      AesCipherDataSourceFactory aesCipherDataSourceFactory) {
    return ProvisionChecks.checkProvided(module.bindAesCacheReadDataSourceFactory(aesCipherDataSourceFactory));
  }
}
