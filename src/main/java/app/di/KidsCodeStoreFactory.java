package app.di;

import app.usecase.KidsCodeRepository;
import app.usecase.KidsCodeStore;
import checks.ProvisionChecks;

public final class KidsCodeStoreFactory implements inject.InstanceFactory {
  /**
   * KidsCodeStore is built by UseCaseModule.INSTANCE from the KidsCodeRepository.
   */
  public static KidsCodeStore provide(KidsCodeRepository kidsCodeRepository) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindKidsCodeStore(kidsCodeRepository));
  }
}
