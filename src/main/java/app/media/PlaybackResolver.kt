package app.media

import app.media3.AudioFileId
import app.media3.DashId
import yd.v_2

/**
 * Resolves audio to expirable URLs and DASH content to manifest or licensed results.
 */
interface PlaybackResolver {
    fun resolveAudio(audioFileId: AudioFileId, resolveType: ResolveType2): v_2<ExpirableUrlResolveType>
    fun resolveDash(dashId: DashId, isFullLicense: Boolean): v_2<DashResolveType>
}
