package app.di;

import app.usecase.GetInboxPageInteractor;
import app.usecase.InboxPageQuery;

public final class PlaylistItemProvider implements bf.a_2 {
    /**
     * Binds InboxPageQuery to GetInboxPageInteractor through ImplAdapters.
     */
    public static InboxPageQuery provide(GetInboxPageInteractor getInboxPageInteractor) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindInboxPageQuery(getInboxPageInteractor));
    }
}
