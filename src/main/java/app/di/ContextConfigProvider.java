/*
 * Builds the AppPreferences binding from a Context and a DeeplinkContextSerializer through
 * AppModule.provideCacheStore. Both are resolved on each get() and passed in that order.
 */
package app.di;

import android.content.Context;

import app.player.AppPreferences;
import serialization.DeeplinkContextSerializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextConfigProvider implements Factory<AppPreferences> {
    private final Provider<Context> contextProvider;
    /**
     * It is resolved together with the Context on every get(), and neither value is cached by this
     * class.
     */
    private final Provider<DeeplinkContextSerializer> serializerProvider;

    public ContextConfigProvider(Provider<Context> contextProvider,
            Provider<DeeplinkContextSerializer> serializerProvider) {
        this.contextProvider = contextProvider;
        this.serializerProvider = serializerProvider;
    }

    @Override
    public AppPreferences get() {
        return provide(contextProvider.get(), serializerProvider.get());
    }

    public static AppPreferences provide(Context context, DeeplinkContextSerializer serializer) {
        // A null from provideCacheStore throws NullPointerException, so AppPreferences consumers
        // get a value or a failure at injection.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheStore(context, serializer));
    }
}
