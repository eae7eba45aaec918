package app.di;

import app.usecase.AudiobookPlaylistProvider;
import app.usecase.ConfirmationFlow;

public final class BookFileProvider implements bf.a_2 {
    /**
     * Binds ConfirmationFlow to AudiobookPlaylistProvider through ImplAdapters.
     */
    public static ConfirmationFlow provide(AudiobookPlaylistProvider audiobookPlaylistProvider) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindConfirmationFlow(audiobookPlaylistProvider));
    }
}
