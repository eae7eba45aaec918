package app.di;

import app.audiobook.errors.GeorestrictionTransformer;
import app.audiobook.errors.GeorestrictionTransformerFactory;
import checks.ProvisionChecks;

public final class GeorestrictionTransformerFactoryFactory implements inject.InstanceFactory {
  /**
   * NetworkModule.instance, not a PlayerModule, builds the GeorestrictionTransformerFactory from
   * the given transformer.
   */
  public static GeorestrictionTransformerFactory provide(GeorestrictionTransformer transformer) {
    return ProvisionChecks.checkProvided(NetworkModule.instance.bindLibraryRepository(transformer));
  }
}
