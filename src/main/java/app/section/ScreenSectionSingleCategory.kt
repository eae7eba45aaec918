/*
 * A screen section holding one category and two display flags.
 */
package app.section

import com.elnetec.data.memory.entity.Category

data class ScreenSectionSingleCategory(
    val category: Category,
    val isClubCategory: Boolean,
    val isHideToggleAndForceClub: Boolean
) : ScreenSection2
