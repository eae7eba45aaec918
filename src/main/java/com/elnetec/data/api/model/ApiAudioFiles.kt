/*
 * Bundles a list of ApiAudioFile entries with their total byte size, a sample length, a toc list
 * and optional intro and outro markers.
 */
package com.elnetec.data.api.model

/**
 * Intro and outro positions are nullable and stay null unless passed; every other field defaults
 * to empty or zero.
 */
class ApiAudioFiles(
    var id: String = "",
    var size_in_bytes: Long = 0,
    var sample_duration_in_ms: Int = 0,
    var files: List<ApiAudioFile> = arrayListOf(),
    var toc: List<com.elnetec.data.api.model.ApiTocItem> = arrayListOf(),
    var intro_stops_at_ms: Int? = null,
    var outro_starts_at_ms: Int? = null
)
