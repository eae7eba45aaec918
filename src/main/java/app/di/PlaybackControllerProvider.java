/*
 * Supplies PlaybackRecommendations by handing a resolved RecommendationAutoPlay to
 * AppModule.providePlaybackRecommendations. The result type is written with its full package name
 * because it is not imported.
 */
package app.di;

import app.autoplay.RecommendationAutoPlay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackControllerProvider implements Factory<com.elnetec.domain.feature.playback.PlaybackRecommendations> {
    private final Provider<RecommendationAutoPlay> recommendationAutoPlayProvider;

    public PlaybackControllerProvider(Provider<RecommendationAutoPlay> recommendationAutoPlayProvider) {
        this.recommendationAutoPlayProvider = recommendationAutoPlayProvider;
    }

    @Override
    public com.elnetec.domain.feature.playback.PlaybackRecommendations get() {
        // The autoplay object is fetched on each call and passed straight to the static provide.
        return provide(recommendationAutoPlayProvider.get());
    }

    public static com.elnetec.domain.feature.playback.PlaybackRecommendations provide(
            RecommendationAutoPlay recommendationAutoPlay) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlaybackRecommendations(recommendationAutoPlay));
    }
}
