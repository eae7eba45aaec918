/*
 * Provides EncryptedReadFactory by passing an AesCipherDataSourceFactory to the injected
 * PlayerModule's provideEncryptedReadFactory.
 */
package app.di;

import encryption.AesCipherDataSourceFactory;
import encryption.EncryptedReadFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EncryptedReadFactoryFactory implements Factory<EncryptedReadFactory> {
  /**
   * The module is injected, so the call targets whatever PlayerModule instance the graph supplies.
   */
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the AES data source factory input.
   */
  private final Provider<AesCipherDataSourceFactory> aesCipherDataSourceFactoryProvider;

  public EncryptedReadFactoryFactory(Provider<PlayerModule> moduleProvider,
      Provider<AesCipherDataSourceFactory> aesCipherDataSourceFactoryProvider) {
    this.moduleProvider = moduleProvider;
    this.aesCipherDataSourceFactoryProvider = aesCipherDataSourceFactoryProvider;
  }

  @Override
  public EncryptedReadFactory get() {
    // Module first, then the AES factory, on each call.
    return provide(moduleProvider.get(), aesCipherDataSourceFactoryProvider.get());
  }

  public static EncryptedReadFactory provide(PlayerModule module,
      AesCipherDataSourceFactory aesCipherDataSourceFactory) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEncryptedReadFactory(aesCipherDataSourceFactory));
  }
}
