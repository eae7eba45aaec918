/*
 * Provides KidsCodeStore from a KidsCodeRepository via UseCaseModule.INSTANCE.bindKidsCodeStore.
 */
package app.di;

import app.usecase.KidsCodeRepository;
import app.usecase.KidsCodeStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KidsCodeStoreFactory implements Factory<KidsCodeStore> {
  /**
   * Yields the KidsCodeRepository input on each get.
   */
  private final Provider<KidsCodeRepository> kidsCodeRepositoryProvider;

  public KidsCodeStoreFactory(Provider<KidsCodeRepository> kidsCodeRepositoryProvider) {
    this.kidsCodeRepositoryProvider = kidsCodeRepositoryProvider;
  }

  @Override
  public KidsCodeStore get() {
    return provide(kidsCodeRepositoryProvider.get());
  }

  public static KidsCodeStore provide(KidsCodeRepository kidsCodeRepository) {
    // Throws NullPointerException if bindKidsCodeStore returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindKidsCodeStore(kidsCodeRepository));
  }
}
