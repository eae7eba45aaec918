/*
 * Provides FamilyActivationUrlSource from a FamilyActivationUrlProvider via
 * UseCaseModule.INSTANCE.bindFamilyActivationUrlSource.
 */
package app.di;

import app.usecase.FamilyActivationUrlProvider;
import app.usecase.FamilyActivationUrlSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FamilyActivationUrlSourceFactory implements Factory<FamilyActivationUrlSource> {
  /**
   * Yields the FamilyActivationUrlProvider input; resolved on each get.
   */
  private final Provider<FamilyActivationUrlProvider> urlProviderProvider;

  public FamilyActivationUrlSourceFactory(Provider<FamilyActivationUrlProvider> urlProviderProvider) {
    this.urlProviderProvider = urlProviderProvider;
  }

  @Override
  public FamilyActivationUrlSource get() {
    return provide(urlProviderProvider.get());
  }

  public static FamilyActivationUrlSource provide(FamilyActivationUrlProvider urlProvider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindFamilyActivationUrlSource(urlProvider));
  }
}
