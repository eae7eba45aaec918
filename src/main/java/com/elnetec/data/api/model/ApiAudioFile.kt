/*
 * Holds one audio file's id, byte size, duration in milliseconds and two location strings.
 */
package com.elnetec.data.api.model

class ApiAudioFile(
        var id: String = "",
        var size_in_bytes: Long = 0,
        var duration_in_ms: Long = 0,
        var stream_location: String = "",
        var file_location: String = ""
)
