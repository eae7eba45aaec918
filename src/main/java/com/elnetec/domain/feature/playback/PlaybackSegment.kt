/*
 * Names the part of a title the position is in, as returned by SegmentResolver.
 */
package com.elnetec.domain.feature.playback

enum class PlaybackSegment {
    INTRO, CONTENT, OUTRO, COMPLETED
}
