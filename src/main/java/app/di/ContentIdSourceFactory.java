/*
 * Produces the ContentIdSource binding from an EntryLinkProvider by calling
 * NetworkModule.instance.bindPlayerRepository.
 */
package app.di;

import app.content.ids.ContentIdSource;
import app.content.ids.EntryLinkProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentIdSourceFactory implements Factory<ContentIdSource> {
  /**
   * The EntryLinkProvider input, queried on each get.
   */
  private final Provider<EntryLinkProvider> entryLinkProviderProvider;

  public ContentIdSourceFactory(Provider<EntryLinkProvider> entryLinkProviderProvider) {
    this.entryLinkProviderProvider = entryLinkProviderProvider;
  }

  @Override
  public ContentIdSource get() {
    return provide(entryLinkProviderProvider.get());
  }

  public static ContentIdSource provide(EntryLinkProvider entryLinkProvider) {
    // The module method named bindPlayerRepository is the one that returns the ContentIdSource
    // here; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.bindPlayerRepository(entryLinkProvider));
  }
}
