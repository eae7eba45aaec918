/*
 * Describes how each plan is styled: a label used in JSON, button and highlight colors as hex
 * strings, a color resource for the button text, and whether limit info is shown. fromLabel looks
 * up a style by exact label match.
 */
package com.elnetec.data.memory.entity.enums

import androidx.annotation.ColorRes
import com.elnetec.R

private const val VIOLET_HEX_COLOR = "#C317E8"
private const val VIOLET_HIGHLIGHT_HEX_COLOR = "#D619FF"
private const val GREEN_HEX_COLOR = "#37B58C"
private const val GREEN_HIGHLIGHT_HEX_COLOR = "#4DFFC5"
private const val YELLOW_HEX_COLOR = "#FFA42E"

enum class PlanStyle(
    val jsonLabel: String,
    val buttonHexColor: String,
    @ColorRes val buttonTextColorResId: Int,
    val highlightHexColor: String,
    val isShowLimitUi: Boolean
) {
    VIOLET(
        "violet",
        VIOLET_HEX_COLOR,
        R.color.white,
        VIOLET_HIGHLIGHT_HEX_COLOR,
        false
    ),
    GREEN(
        "green",
        GREEN_HEX_COLOR,
        R.color.themed_window_bg,
        GREEN_HIGHLIGHT_HEX_COLOR,
        false
    ),
    /**
     * Yellow uses one color for both the button and the highlight.
     */
    YELLOW(
        "yellow",
        YELLOW_HEX_COLOR,
        R.color.themed_window_bg,
        YELLOW_HEX_COLOR,
        false
    ),
    /**
     * Each _WITH_LIMIT_INFO entry repeats the colors of its base entry and differs only in
     * isShowLimitUi being true.
     */
    VIOLET_WITH_LIMIT_INFO(
        "violet_with_limit_info",
        VIOLET_HEX_COLOR,
        R.color.white,
        VIOLET_HIGHLIGHT_HEX_COLOR,
        true
    ),
    GREEN_WITH_LIMIT_INFO(
        "green_with_limit_info",
        GREEN_HEX_COLOR,
        R.color.themed_window_bg,
        GREEN_HIGHLIGHT_HEX_COLOR,
        true
    ),
    YELLOW_WITH_LIMIT_INFO(
        "yellow_with_limit_info",
        YELLOW_HEX_COLOR,
        R.color.themed_window_bg,
        YELLOW_HEX_COLOR,
        true
    );

    companion object {
        /**
         * Matching is case-sensitive and no entry's label is null, so "Green", "violet " or null
         * all resolve to VIOLET_WITH_LIMIT_INFO.
         */
        fun fromLabel(jsonLabel: String?): PlanStyle =
            PlanStyle.entries.firstOrNull { it.jsonLabel == jsonLabel }
                // fallback to VIOLET_WITH_LIMIT_INFO
                ?: VIOLET_WITH_LIMIT_INFO
    }
}
