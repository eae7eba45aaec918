/*
 * Plain holder for one block's title, subtitle and image, audio, video and deeplink URLs, each
 * nullable and null by default.
 */
package com.elnetec.data.api.model

class ApiHomeBlock(
        var title: String? = null,
        var subtitle: String? = null,

        var image_url: String? = null,
        var audio_url: String? = null,
        var video_url: String? = null,
        var deeplink: String? = null
)
