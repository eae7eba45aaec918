/*
 * Declares a media container's locator, per-item millisecond durations, sample length, optional
 * intro and outro marks, and per-audiobook stream sources.
 */
package com.elnetec.data.memory.entity.protocol

import app.media3.MediaLocator
import app.media3.StreamSource

interface MediaContainer {
    val mediaContainerId: MediaLocator
    val itemsDurationsInMs: List<Int>
    val sampleDurationInMs: Int
    val introStopsAtInMs: Int?
    val outroStartsAtInMs: Int?
    fun getMediaIds(audiobookId: String): List<StreamSource>
}
