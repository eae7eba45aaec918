package app.di;

import app.usecase.ScreenLoader;
import app.usecase.ScreenLoader2;
import checks.ProvisionChecks;

public final class ScreenLoaderFactory implements inject.InstanceFactory {
  /**
   * ScreenLoader is obtained from UseCaseModule.INSTANCE using the given ScreenLoader2.
   */
  public static ScreenLoader provide(ScreenLoader2 screenLoader2) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindScreenLoader(screenLoader2));
  }
}
