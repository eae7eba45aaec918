package com.elnetec.data.memory.entity

/**
 * One section of a Screen; each section type keeps its own elements.
 */
abstract class ScreenSection(open var header: ScreenSectionHeader?, open var trackingId: String?)
