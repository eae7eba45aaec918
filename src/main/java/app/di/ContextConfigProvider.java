package app.di;

import android.content.Context;

import app.player.AppPreferences;
import serialization.DeeplinkContextSerializer;

public final class ContextConfigProvider implements bf.a_2 {
    /**
     * Supplies the cache store from AppModule, built from context and deeplink serializer.
     */
    public static AppPreferences provide(Context context, DeeplinkContextSerializer serializer) {
        return ud.b_2.d(AppModule.INSTANCE.provideCacheStore(context, serializer));
    }
}
