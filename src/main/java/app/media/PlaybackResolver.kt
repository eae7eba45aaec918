/*
 * Resolves audio files and DASH ids into ResolveType results, delivered asynchronously as RxJava
 * Single values.
 */
package app.media

import app.media3.AudioFileId
import app.media3.DashId
import io.reactivex.Single

interface PlaybackResolver {
    fun resolveAudio(audioFileId: AudioFileId, resolveType: ResolveType2): Single<ExpirableUrlResolveType>
    fun resolveDash(dashId: DashId, isFullLicense: Boolean): Single<DashResolveType>
}
