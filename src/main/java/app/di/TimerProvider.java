package app.di;

import app.usecase.PlayRequestHandler;
import app.usecase.ProfileRepository;

public final class TimerProvider implements bf.a_2 {
    /**
     * Binds ProfileRepository to PlayRequestHandler through ImplAdapters.
     */
    public static ProfileRepository provide(PlayRequestHandler playRequestHandler) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindProfileRepository(playRequestHandler));
    }
}
