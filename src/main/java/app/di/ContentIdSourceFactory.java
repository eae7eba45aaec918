package app.di;

import app.content.ids.ContentIdSource;
import app.content.ids.EntryLinkProvider;
import checks.ProvisionChecks;

public final class ContentIdSourceFactory implements inject.InstanceFactory {
  /**
   * ContentIdSource is produced by NetworkModule.instance from the given EntryLinkProvider.
   */
  public static ContentIdSource provide(EntryLinkProvider entryLinkProvider) {
    return ProvisionChecks.checkProvided(NetworkModule.instance.bindPlayerRepository(entryLinkProvider));
  }
}
