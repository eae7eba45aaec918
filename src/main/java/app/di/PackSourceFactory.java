/*
 * Provides PackSource from a PackRepositoryImpl via RepositoryModule.INSTANCE.bindInteractorK.
 */
package app.di;

import app.repository.PackRepositoryImpl;
import app.repository.PackSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackSourceFactory implements Factory<PackSource> {
  /**
   * The PackRepositoryImpl input, resolved on each get.
   */
  private final Provider<PackRepositoryImpl> packRepositoryImplProvider;

  public PackSourceFactory(Provider<PackRepositoryImpl> packRepositoryImplProvider) {
    this.packRepositoryImplProvider = packRepositoryImplProvider;
  }

  @Override
  public PackSource get() {
    return provide(packRepositoryImplProvider.get());
  }

  public static PackSource provide(PackRepositoryImpl packRepositoryImpl) {
    // Throws NullPointerException if bindInteractorK returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorK(packRepositoryImpl));
  }
}
