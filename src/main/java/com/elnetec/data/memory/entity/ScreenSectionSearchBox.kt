/*
 * Models a search box section that carries no data beyond its header and tracking id.
 */
package com.elnetec.data.memory.entity

import app.section.ScreenSection2

data class ScreenSectionSearchBox(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?
) : ScreenSection(header, trackingId), ScreenSection2
