package app.usecase

import app.media3.MediaLocator

/**
 * Media request for one audiobook; its MediaLocator field may be null.
 */
data class GetMediaParam(
    val audiobookId: String,
    val forceRefresh: Boolean,
    val skipCachingIfOtherMediaContainerId: MediaLocator?
)
