/*
 * Returns the screen from CalvoLioStore when one is stored, and from MainApiService otherwise. A
 * forced refresh never reads the store.
 */
package app.repository

import app.api.MainApiService
import app.cache.CalvoLioStore
import app.ext.toMaybeNullable

class CalvoLioRepository(
    private val mainApiService: MainApiService,
    private val calvoLioStore: CalvoLioStore
) : CalvoLioSource {

    private val local get() = calvoLioStore.get().toMaybeNullable()

    /**
     * Every remote result is written to calvoLioStore, including forced refreshes.
     */
    private fun remote(forceRefresh: Boolean) =
        mainApiService.getCalvoLio(forceRefresh).doOnSuccess { calvoLioStore.set(it) }

    override fun getScreen(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> remote(forceRefresh = true)
            // The store is read first, and an empty result hands over to the remote call with
            // forceRefresh false.
            false -> local.switchIfEmpty(remote(forceRefresh = false))
        }
}
