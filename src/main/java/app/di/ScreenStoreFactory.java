package app.di;

import app.usecase.ScreenHomeProvider;
import app.usecase.ScreenStore;
import checks.ProvisionChecks;

public final class ScreenStoreFactory implements inject.InstanceFactory {
  /**
   * ScreenStore is built by UseCaseModule.INSTANCE from the ScreenHomeProvider.
   */
  public static ScreenStore provide(ScreenHomeProvider screenHomeProvider) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindScreenStore(screenHomeProvider));
  }
}
