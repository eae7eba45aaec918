/*
 * Maps an episode's position to an optional header label resource.
 */
package com.elnetec.data.memory.entity

import com.elnetec.R

enum class EpisodeInfo(val labelResId: Int) {
    NEXT_EPISODE_AVAILABLE_SOON(R.string.recommend_after_info_header_next_episode_available_soon),
    FINAL_EPISODE(R.string.recommend_after_info_header_final_episode);

    companion object {
        /**
         * Only the latest episode (position == currentTotal) gets a label, and only when
         * targetTotal is known: position 5, currentTotal 5, targetTotal 5 gives FINAL_EPISODE;
         * targetTotal 8 gives NEXT_EPISODE_AVAILABLE_SOON; targetTotal null or position 4 gives
         * null.
         */
        fun from(position: Int, currentTotal: Int, targetTotal: Int?): EpisodeInfo? {
            val isFinalTotal = targetTotal != null && currentTotal == targetTotal
            val isNextTotal = !isFinalTotal && targetTotal != null
            val isCurrent = position == currentTotal

            return when {
                isCurrent && isFinalTotal -> FINAL_EPISODE
                isCurrent && isNextTotal -> NEXT_EPISODE_AVAILABLE_SOON
                else -> null
            }
        }
    }
}
