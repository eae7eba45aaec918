package app.di;

import app.usecase.InboxQuery;
import app.usecase.PlayerStopInteractor;

public final class BookProvider implements bf.a_2 {
    /**
     * Binds InboxQuery to PlayerStopInteractor through ImplAdapters.
     */
    public static InboxQuery provide(PlayerStopInteractor playerStopInteractor) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindInboxQuery(playerStopInteractor));
    }
}
