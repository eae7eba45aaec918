package app.di;

import app.repository.InboxPageRepository;
import app.repository.InboxPageSource;
import checks.ProvisionChecks;

public final class InboxPageSourceFactory implements inject.InstanceFactory {
  /**
   * InboxPageSource is produced by RepositoryModule.INSTANCE from the given InboxPageRepository.
   */
  public static InboxPageSource provide(InboxPageRepository repository) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorI(repository));
  }
}
