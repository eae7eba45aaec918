package app.di;

import app.usecase.ChangeStorageInteractor;
import app.usecase.StorageChangeInteractor;
import checks.ProvisionChecks;

public final class ChangeStorageInteractorFactory implements inject.InstanceFactory {
  /**
   * ChangeStorageInteractor is obtained from UseCaseModule.INSTANCE using the given
   * StorageChangeInteractor.
   */
  public static ChangeStorageInteractor provide(StorageChangeInteractor storageChangeInteractor) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindChangeStorageInteractor(storageChangeInteractor));
  }
}
