/*
 * Provides EncryptedWriteFactory by passing an AesCipherDataSinkFactory to the injected
 * PlayerModule's provideEncryptedWriteFactory, the write-side counterpart of the
 * EncryptedReadFactory binding.
 */
package app.di;

import encryption.AesCipherDataSinkFactory;
import encryption.EncryptedWriteFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EncryptedWriteFactoryFactory implements Factory<EncryptedWriteFactory> {
  /**
   * The module is injected, so the call targets whatever PlayerModule instance the graph supplies.
   */
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the AES data sink factory input.
   */
  private final Provider<AesCipherDataSinkFactory> aesCipherDataSinkFactoryProvider;

  public EncryptedWriteFactoryFactory(Provider<PlayerModule> moduleProvider,
      Provider<AesCipherDataSinkFactory> aesCipherDataSinkFactoryProvider) {
    this.moduleProvider = moduleProvider;
    this.aesCipherDataSinkFactoryProvider = aesCipherDataSinkFactoryProvider;
  }

  @Override
  public EncryptedWriteFactory get() {
    // The module is resolved before the sink factory each time.
    return provide(moduleProvider.get(), aesCipherDataSinkFactoryProvider.get());
  }

  public static EncryptedWriteFactory provide(PlayerModule module,
      AesCipherDataSinkFactory aesCipherDataSinkFactory) {
    // Rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEncryptedWriteFactory(aesCipherDataSinkFactory));
  }
}
