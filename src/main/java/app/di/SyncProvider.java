package app.di;

import app.shortcut.DynamicShortcutPublisher;
import app.shortcut.ShortcutHandler;

public final class SyncProvider implements bf.a_2 {
    /**
     * Binds ShortcutHandler to DynamicShortcutPublisher through RepositoryModule.
     */
    public static ShortcutHandler provide(DynamicShortcutPublisher dynamicShortcutPublisher) {
        return ud.b_2.d(RepositoryModule.INSTANCE.bindShortcutHandler(dynamicShortcutPublisher));
    }
}
