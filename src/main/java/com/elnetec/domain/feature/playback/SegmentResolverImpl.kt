/*
 * Classifies a position by checking completion first, then the intro, then the outro.
 */
package com.elnetec.domain.feature.playback

class SegmentResolverImpl : SegmentResolver {

    override fun resolveSegment(
        overallProgressInMs: Int,
        overallDurationInMs: Int,
        introStopsAtInMs: Int?,
        outroStartsAtInMs: Int?
    ) : PlaybackSegment {
        return when {
            overallProgressInMs >= overallDurationInMs -> PlaybackSegment.COMPLETED
            // A null intro end becomes -1, so INTRO is impossible, and a null outro start becomes
            // Int.MAX_VALUE, so OUTRO is impossible. With duration 600000, intro 30000 and outro
            // 570000: 10000 gives INTRO, 570000 gives CONTENT, 580000 gives OUTRO and 600000 gives
            // COMPLETED.
            overallProgressInMs < (introStopsAtInMs ?: -1) -> PlaybackSegment.INTRO
            overallProgressInMs > (outroStartsAtInMs ?: Int.MAX_VALUE) -> PlaybackSegment.OUTRO
            else -> PlaybackSegment.CONTENT
        }
    }
}
