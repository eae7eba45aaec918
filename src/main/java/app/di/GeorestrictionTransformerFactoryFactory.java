/*
 * Provides GeorestrictionTransformerFactory from a GeorestrictionTransformer by calling
 * NetworkModule.instance.bindLibraryRepository.
 */
package app.di;

import app.audiobook.errors.GeorestrictionTransformer;
import app.audiobook.errors.GeorestrictionTransformerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeorestrictionTransformerFactoryFactory implements Factory<GeorestrictionTransformerFactory> {
  /**
   * Yields the GeorestrictionTransformer input; the output is the factory type.
   */
  private final Provider<GeorestrictionTransformer> transformerProvider;

  public GeorestrictionTransformerFactoryFactory(Provider<GeorestrictionTransformer> transformerProvider) {
    this.transformerProvider = transformerProvider;
  }

  @Override
  public GeorestrictionTransformerFactory get() {
    return provide(transformerProvider.get());
  }

  public static GeorestrictionTransformerFactory provide(GeorestrictionTransformer transformer) {
    // The module method bindLibraryRepository is the one that returns the factory; a null result
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.bindLibraryRepository(transformer));
  }
}
