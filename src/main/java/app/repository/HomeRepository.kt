/*
 * Loads home data from HomeStore first, or straight from MainApiService when forced. Every
 * successful remote result is stored.
 */
package app.repository

import app.api.MainApiService
import app.cache.HomeStore
import app.ext.toMaybeNullable

class HomeRepository(
    private val mainApiService: MainApiService,
    private val homeStore: HomeStore
) : HomeRepository2 {

    private val local get() = homeStore.get().toMaybeNullable()

    private fun remote(forceRefresh: Boolean) =
        mainApiService.getHome(forceRefresh).doOnSuccess { homeStore.set(it) }

    /**
     * API failures pass through to the caller without touching homeStore.
     */
    override fun getHome(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> remote(forceRefresh = true)
            false -> local.switchIfEmpty(remote(forceRefresh = false))
        }
}
