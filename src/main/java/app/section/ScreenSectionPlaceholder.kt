package app.section

/**
 * Represents place which will display club toggle view.
 */
object ScreenSectionPlaceholder : ScreenSection2
