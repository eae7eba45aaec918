/*
 * Maps an overall position and duration, plus an optional intro end and outro start, all in ms, to
 * a PlaybackSegment.
 */
package com.elnetec.domain.feature.playback

interface SegmentResolver {

    fun resolveSegment(
        overallProgressInMs: Int,
        overallDurationInMs: Int,
        introStopsAtInMs: Int?,
        outroStartsAtInMs: Int?
    ): PlaybackSegment
}
