/*
 * Maps the player pager's three positions to named tabs and back.
 */
package com.elnetec.presentation.screen.player

enum class PlayerTab(val index: Int) {
    DETAILS(0),
    CONTROLS(1),
    PLAYLIST(2);

    companion object {
        /**
         * Returns null for any index other than 0, 1 or 2.
         */
        fun fromIndex(index: Int) =
            values().find { it.index == index }
    }
}
