/*
 * Supplies ScreenStore from a ScreenHomeProvider through UseCaseModule.INSTANCE.bindScreenStore.
 */
package app.di;

import app.usecase.ScreenHomeProvider;
import app.usecase.ScreenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenStoreFactory implements Factory<ScreenStore> {
  /**
   * The ScreenHomeProvider input, resolved on each get.
   */
  private final Provider<ScreenHomeProvider> screenHomeProviderProvider;

  public ScreenStoreFactory(Provider<ScreenHomeProvider> screenHomeProviderProvider) {
    this.screenHomeProviderProvider = screenHomeProviderProvider;
  }

  @Override
  public ScreenStore get() {
    return provide(screenHomeProviderProvider.get());
  }

  public static ScreenStore provide(ScreenHomeProvider screenHomeProvider) {
    // Forwards to the module; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindScreenStore(screenHomeProvider));
  }
}
