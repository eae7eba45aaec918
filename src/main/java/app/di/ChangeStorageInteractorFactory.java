/*
 * Provides ChangeStorageInteractor by passing a resolved StorageChangeInteractor to
 * UseCaseModule.INSTANCE.bindChangeStorageInteractor.
 */
package app.di;

import app.usecase.ChangeStorageInteractor;
import app.usecase.StorageChangeInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChangeStorageInteractorFactory implements Factory<ChangeStorageInteractor> {
  /**
   * The two type names are close: this provider yields StorageChangeInteractor, the input, while
   * the class returns ChangeStorageInteractor.
   */
  private final Provider<StorageChangeInteractor> storageChangeInteractorProvider;

  public ChangeStorageInteractorFactory(Provider<StorageChangeInteractor> storageChangeInteractorProvider) {
    this.storageChangeInteractorProvider = storageChangeInteractorProvider;
  }

  @Override
  public ChangeStorageInteractor get() {
    return provide(storageChangeInteractorProvider.get());
  }

  public static ChangeStorageInteractor provide(StorageChangeInteractor storageChangeInteractor) {
    // Throws NullPointerException if the binding method returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindChangeStorageInteractor(storageChangeInteractor));
  }
}
