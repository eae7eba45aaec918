/*
 * Models a product list section, forwarding its nullable header and tracking id to ScreenSection.
 */
package com.elnetec.data.memory.entity

import app.section.ScreenSection2

data class ScreenSectionProductGrid(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var products: List<Product>
) : ScreenSection(header, trackingId), ScreenSection2
