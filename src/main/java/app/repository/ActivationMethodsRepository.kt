/*
 * Serves activation methods from the store when one is kept there; otherwise it fetches them from
 * MainApiService and saves each successful fetch under one fixed key.
 */
package app.repository

import app.api.MainApiService
import app.cache.UniversalDataStore
import app.ext.toMaybeNullable
import com.elnetec.data.memory.entity.ActivationMethods
import java.util.concurrent.TimeUnit

class ActivationMethodsRepository(
    private val mainApiService: MainApiService,
    private val universalDataStore: UniversalDataStore
) : ActivationMethodsSource {

    private val local get() = universalDataStore.get(ACTIVATION_METHODS, ActivationMethods::class.java).toMaybeNullable()

    private fun remote(forceRefresh: Boolean) =
        mainApiService.getActivationMethods(forceRefresh).doOnSuccess {
            // Written only on success, with a 14-day duration argument, so a failed call leaves
            // the stored value untouched.
            universalDataStore.put(ACTIVATION_METHODS, it, 14, TimeUnit.DAYS)
        }

    override fun getActivationMethods(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> remote(forceRefresh = true)
            // The remote Single runs only if the local Maybe completes empty.
            false -> local.switchIfEmpty(remote(forceRefresh = false))
        }

    companion object {
        private const val ACTIVATION_METHODS = "activation_methods"
    }
}
