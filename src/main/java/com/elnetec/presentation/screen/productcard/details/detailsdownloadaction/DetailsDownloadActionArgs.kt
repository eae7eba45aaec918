package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction

import app.model.TrackingContext

/**
 * The audiobook whose download the details action controls, and the screen it is shown on (for
 * tracking).
 */
data class DetailsDownloadActionArgs(
    val audiobookId: String,
    val detailsSource: TrackingContext
)
