/*
 * Loads categories from the store, going to the network when forced or when nothing is stored, and
 * saves every successful fetch.
 */
package app.repository

import app.api.MainApiService
import app.cache.CategoriesStore
import app.ext.toMaybeNullable

class CategoriesRepositoryImpl(
    private val mainApiService: MainApiService,
    private val categoriesStore: CategoriesStore
) : CategoriesRepository {

    override fun getCategories(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote()
            false -> getLocal().switchIfEmpty(getRemote())
        }

    /**
     * A failed fetch leaves the stored categories unchanged.
     */
    private fun getRemote() =
        mainApiService.getCategories().doOnSuccess { categoriesStore.set(it, true) }

    private fun getLocal() = categoriesStore.get().toMaybeNullable()
}
