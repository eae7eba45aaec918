package calvolio

import app.section.ScreenSection2

/**
 * Holds the screen sections that the fragment hands to its adapter.
 */
data class CalvoLioPresModel(val items: List<ScreenSection2>)
