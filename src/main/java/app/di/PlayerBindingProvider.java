package app.di;

import app.cast.CastConnection;
import app.cast.CastConnectionManager;

public final class PlayerBindingProvider implements bf.a_2 {
    /**
     * Binds CastConnection to CastConnectionManager through the caller's PlayerModule.
     */
    public static CastConnection provide(PlayerModule playerModule, CastConnectionManager castConnectionManager) {
        return ud.b_2.d(playerModule.bindPlayerEventBus(castConnectionManager));
    }
}
