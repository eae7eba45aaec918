package app.di;

import app.autoplay.RecommendationAutoPlay;

public final class PlaybackControllerProvider implements bf.a_2 {
    /**
     * Binds PlaybackRecommendations to RecommendationAutoPlay through AppModule.
     */
    public static com.elnetec.domain.feature.playback.PlaybackRecommendations provide(
            RecommendationAutoPlay recommendationAutoPlay) {
        return ud.b_2.d(AppModule.INSTANCE.bindPlaybackRecommendations(recommendationAutoPlay));
    }
}
