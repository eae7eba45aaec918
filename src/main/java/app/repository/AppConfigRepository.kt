/*
 * Reads app config from AppConfigStore and falls back to MainApiService when it is missing. Each
 * successful remote result is saved into the store.
 */
package app.repository

import app.api.MainApiService
import app.cache.AppConfigStore
import app.ext.toMaybeNullable

class AppConfigRepository(
    private val mainApiService: MainApiService,
    private val appConfigStore: AppConfigStore
) : AppConfigSource {

    private val local get() = appConfigStore.get().toMaybeNullable()

    private fun remote(forceRefresh: Boolean) =
        mainApiService.getAppConfig(forceRefresh).doOnSuccess { appConfigStore.set(it) }

    override fun getAppConfig(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> remote(forceRefresh)
            // Here forceRefresh is false, so the API call also gets false.
            false -> local.switchIfEmpty(remote(forceRefresh))
        }
}
