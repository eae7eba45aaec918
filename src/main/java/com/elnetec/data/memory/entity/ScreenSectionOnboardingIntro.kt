/*
 * Models an onboarding intro section with intro text and a non-null banner carousel, forwarding
 * header and tracking id to ScreenSection.
 */
package com.elnetec.data.memory.entity

import app.section.ScreenSection2

data class ScreenSectionOnboardingIntro(
    override var header: ScreenSectionHeader?,
    override var trackingId: String?,
    var text: String,
    var screenSectionBannerCarousel: ScreenSectionBannerCarousel
) : ScreenSection(header, trackingId), ScreenSection2
