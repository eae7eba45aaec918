/*
 * Returns content languages from the store, or from the network when a refresh is forced or the
 * store is empty.
 */
package app.repository

import app.api.MainApiService
import app.cache.ContentLangsStore
import app.ext.toMaybeNullable

class ContentLangsRepositoryImpl(
    private val mainApiService: MainApiService,
    private val contentLangsStore: ContentLangsStore
) : ContentLangsRepository {

    override fun getContentLangs(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote()
            false -> getLocal().switchIfEmpty(getRemote())
        }

    /**
     * Each successful response is put into the store, while errors reach the caller without
     * caching anything.
     */
    private fun getRemote() =
        mainApiService.getContentLangs().doOnSuccess { contentLangsStore.put(it) }

    private fun getLocal() = contentLangsStore.get().toMaybeNullable()
}
