/*
 * Supplies InboxPageQuery by adapting a resolved GetInboxPageInteractor through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.GetInboxPageInteractor;
import app.usecase.InboxPageQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaylistItemProvider implements Factory<InboxPageQuery> {
    private final Provider<GetInboxPageInteractor> getInboxPageInteractorProvider;

    public PlaylistItemProvider(Provider<GetInboxPageInteractor> getInboxPageInteractorProvider) {
        this.getInboxPageInteractorProvider = getInboxPageInteractorProvider;
    }

    @Override
    public InboxPageQuery get() {
        // The interactor is fetched on each call, and this factory caches nothing.
        return provide(getInboxPageInteractorProvider.get());
    }

    public static InboxPageQuery provide(GetInboxPageInteractor getInboxPageInteractor) {
        // A null adapter result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(getInboxPageInteractor));
    }
}
