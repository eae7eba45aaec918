/*
 * Supplies SetPreferredLangsInteractor by adapting a resolved ContentLangUpdater through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.ContentLangUpdater;
import app.usecase.SetPreferredLangsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchProvider implements Factory<SetPreferredLangsInteractor> {
    private final Provider<ContentLangUpdater> contentLangUpdaterProvider;

    public SearchProvider(Provider<ContentLangUpdater> contentLangUpdaterProvider) {
        this.contentLangUpdaterProvider = contentLangUpdaterProvider;
    }

    @Override
    public SetPreferredLangsInteractor get() {
        // The updater is fetched from its provider on every call, and nothing is cached.
        return provide(contentLangUpdaterProvider.get());
    }

    public static SetPreferredLangsInteractor provide(ContentLangUpdater contentLangUpdater) {
        // A null adapter result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(contentLangUpdater));
    }
}
