/*
 * Data record for a section header, with an id, tracking, title, link and labels, usable both as a
 * browse ListItem and as a ScreenSection2.
 */
package com.elnetec.data.memory.entity

import app.browse.ListItem
import app.section.ScreenSection2

data class ScreenSectionHeader(
    var id: String,
    var trackingId: String?,
    var title: String?,
    var deeplink: String?,
    var label: String?,
    var accessibilityLabel: String?
) : ListItem, ScreenSection2
