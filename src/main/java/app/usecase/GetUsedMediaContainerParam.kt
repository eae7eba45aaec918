/*
 * Names an audiobook by id together with the cache policy to apply.
 */
package app.usecase

import app.model.CachePolicy

data class GetUsedMediaContainerParam(
    val audiobookId: String,
    val cacheControl: CachePolicy
)
