package app.di;

import checks.ProvisionChecks;
import encryption.AesCipherDataSinkFactory;
import encryption.EncryptedWriteFactory;

public final class EncryptedWriteFactoryFactory implements inject.InstanceFactory {
  /**
   * The caller chooses the PlayerModule that turns the AesCipherDataSinkFactory into an
   * EncryptedWriteFactory.
   */
  public static EncryptedWriteFactory provide(PlayerModule module,
      AesCipherDataSinkFactory aesCipherDataSinkFactory) {
    return ProvisionChecks.checkProvided(module.bindAesCacheWriteDataSinkFactory(aesCipherDataSinkFactory));
  }
}
