package app.di;

import app.usecase.FamilyActivationUrlProvider;
import app.usecase.FamilyActivationUrlSource;
import checks.ProvisionChecks;

public final class FamilyActivationUrlSourceFactory implements inject.InstanceFactory {
  /**
   * FamilyActivationUrlSource is built by UseCaseModule.INSTANCE from the given
   * FamilyActivationUrlProvider.
   */
  public static FamilyActivationUrlSource provide(FamilyActivationUrlProvider urlProvider) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindFamilyActivationUrlSource(urlProvider));
  }
}
