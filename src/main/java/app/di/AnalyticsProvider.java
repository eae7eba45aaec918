package app.di;

import app.usecase.AudiobookShareActionHandler;
import app.usecase.MediaRequestHandler;

public final class AnalyticsProvider implements bf.a_2 {
    /**
     * Binds MediaRequestHandler to AudiobookShareActionHandler through ImplAdapters.
     */
    public static MediaRequestHandler provide(AudiobookShareActionHandler audiobookShareActionHandler) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindMediaRequestHandler(audiobookShareActionHandler));
    }
}
