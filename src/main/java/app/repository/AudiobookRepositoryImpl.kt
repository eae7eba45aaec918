/*
 * Fetches an audiobook by id from the store first unless a refresh is forced, falling back to the
 * network and caching each successful result.
 */
package app.repository

import app.api.MainApiService
import app.cache.AudiobookStore
import app.ext.toMaybeNullable

class AudiobookRepositoryImpl(
    private val mainApiService: MainApiService,
    private val audiobookStore: AudiobookStore
) : AudiobookSource {

    override fun getAudiobook(audiobookId: String, forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote(audiobookId)
            false -> getLocal(audiobookId).switchIfEmpty(getRemote(audiobookId))
        }

    /**
     * Caches under the response's own id, not the requested one, and a failed fetch leaves the
     * store untouched.
     */
    private fun getRemote(audiobookId: String) =
        mainApiService.getAudiobook(audiobookId).doOnSuccess { audiobookStore.put(it.id, it) }

    private fun getLocal(audiobookId: String) = audiobookStore[audiobookId].toMaybeNullable()
}
