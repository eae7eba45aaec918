/*
 * Supplies the ExoPlayer ExtractorsFactory from PlayerModule.provideExtractorsFactory. Apart from
 * the module instance, that method takes no arguments.
 */
package app.di;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExtractorsFactoryProvider implements Factory<ExtractorsFactory> {
    private final Provider<PlayerModule> playerModuleProvider;

    public ExtractorsFactoryProvider(Provider<PlayerModule> playerModuleProvider) {
        this.playerModuleProvider = playerModuleProvider;
    }

    @Override
    public ExtractorsFactory get() {
        return provide(playerModuleProvider.get());
    }

    public static ExtractorsFactory provide(PlayerModule playerModule) {
        // A null extractors factory throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(playerModule.provideExtractorsFactory());
    }
}
