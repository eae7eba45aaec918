/*
 * Declares a lifecycle-bound recommendations source: callers can reset, refresh or request it,
 * observe loading, read pending recommendations per audiobook id, and observe a stream of Int and
 * Float pairs.
 */
package com.elnetec.domain.feature.playback

import app.optional.Optional
import com.elnetec.data.memory.entity.PendingRecommendations
import io.reactivex.Observable
import app.lifecycle.LifecycleBase

interface PlaybackRecommendations : LifecycleBase {

    fun reset()
    fun refresh()

    fun observeRecommendationsLoaded(): Observable<Boolean>
    fun requestRecommendations()

    fun hasRecommendations(): Boolean
    fun observePendingRecommendations(audiobookId: String): Observable<Optional<PendingRecommendations>>

    fun observePlaybackSpeed(): Observable<Pair<Int, Float>>

}
