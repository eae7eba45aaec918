/*
 * Returns the visitor from the store, or from the network when forced or nothing is stored, saving
 * each successful result.
 */
package app.repository

import app.api.MainApiService
import app.cache.VisitorStore
import app.ext.toMaybeNullable

class VisitorRepositoryImpl(
    private val mainApiService: MainApiService,
    private val visitorStore: VisitorStore
) : VisitorRepository {

    override fun getVisitor(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote(forceRefresh)
            // The flag is forwarded to the API, so this fallback call passes false.
            false -> getLocal().switchIfEmpty(getRemote(forceRefresh))
        }

    private fun getRemote(forceRefresh: Boolean) =
        mainApiService.getVisitor(forceRefresh).doOnSuccess { visitorStore.set(it) }

    private fun getLocal() = visitorStore.get().toMaybeNullable()
}
