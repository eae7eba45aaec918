package app.di;

import app.repository.PackRepositoryImpl;
import app.repository.PackSource;
import checks.ProvisionChecks;

public final class PackSourceFactory implements inject.InstanceFactory {
  /**
   * PackSource is obtained from RepositoryModule.INSTANCE using the concrete PackRepositoryImpl.
   */
  public static PackSource provide(PackRepositoryImpl packRepositoryImpl) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorK(packRepositoryImpl));
  }
}
