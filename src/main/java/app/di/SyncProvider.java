/*
 * Binds ShortcutHandler to DynamicShortcutPublisher through RepositoryModule.bindShortcutHandler.
 * The publisher is resolved at each get().
 */
package app.di;

import app.shortcut.DynamicShortcutPublisher;
import app.shortcut.ShortcutHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncProvider implements Factory<ShortcutHandler> {
    private final Provider<DynamicShortcutPublisher> dynamicShortcutPublisherProvider;

    public SyncProvider(Provider<DynamicShortcutPublisher> dynamicShortcutPublisherProvider) {
        this.dynamicShortcutPublisherProvider = dynamicShortcutPublisherProvider;
    }

    @Override
    public ShortcutHandler get() {
        return provide(dynamicShortcutPublisherProvider.get());
    }

    public static ShortcutHandler provide(DynamicShortcutPublisher dynamicShortcutPublisher) {
        // Consumers of ShortcutHandler receive what the module returns. A null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindShortcutHandler(dynamicShortcutPublisher));
    }
}
