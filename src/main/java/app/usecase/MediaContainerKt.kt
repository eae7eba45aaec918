/*
 * Requests the used media container for an audiobook through singleOne, trying cache then network
 * by default.
 */
package app.usecase

import app.model.CachePolicy

fun MediaContainerCache.getMediaContainer(audiobookId: String, cacheControl: CachePolicy = CachePolicy.CACHE_OR_NETWORK) =
    singleOne(GetUsedMediaContainerParam(audiobookId = audiobookId, cacheControl = cacheControl))
