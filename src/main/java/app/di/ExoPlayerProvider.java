/*
 * Creates the ExoPlayer binding by calling providePlayer on the injected PlayerModule with a
 * resolved Context. get() resolves the module first and the Context second.
 */
package app.di;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExoPlayerProvider implements Factory<ExoPlayer> {
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<Context> contextProvider;

    public ExoPlayerProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<Context> contextProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public ExoPlayer get() {
        return provide(playerModuleProvider.get(), contextProvider.get());
    }

    public static ExoPlayer provide(PlayerModule playerModule, Context context) {
        // This class keeps no player, so every get() makes a new providePlayer call. Any sharing
        // of one player has to come from outside this class.
        return Preconditions.checkNotNullFromProvides(playerModule.providePlayer(context));
    }
}
