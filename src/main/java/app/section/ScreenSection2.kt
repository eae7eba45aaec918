package app.section

/**
 * An item that ScreenSectionAdapter shows: a whole section or one element of one.
 */
interface ScreenSection2
