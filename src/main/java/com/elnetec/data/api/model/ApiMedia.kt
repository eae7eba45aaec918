/*
 * Pairs an optional ApiDash with an optional ApiAudioFiles; both default to null.
 */
package com.elnetec.data.api.model

class ApiMedia(
    var dash: ApiDash? = null,
    var audio_files: ApiAudioFiles? = null
)
