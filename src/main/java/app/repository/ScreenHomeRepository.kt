/*
 * Serves the home screen from ScreenHomeStore first, or from MainApiService when the refresh is
 * forced or the store is empty. A remote result also fills ProductStore with every product from
 * its product-grid sections.
 */
package app.repository

import app.api.MainApiService
import app.cache.ProductStore
import app.cache.ScreenHomeStore
import app.ext.toMaybeNullable
import com.elnetec.data.memory.entity.ScreenSectionProductGrid

class ScreenHomeRepository(
    private val mainApiService: MainApiService,
    private val screenHomeStore: ScreenHomeStore,
    private val productStore: ProductStore
) : ScreenHomeSource {

    private val local get() = screenHomeStore.get().toMaybeNullable()

    private fun remote(forceRefresh: Boolean) =
        mainApiService.getScreenHome(forceRefresh).doOnSuccess { screen ->
            screen.sections.filterIsInstance<ScreenSectionProductGrid>()
                .map { it.products }
                .flatten()
                .forEach { productStore.put(it.id, it) }
            // Products are stored before the screen, keyed by product id. A screen without grid
            // sections writes only the screen.
            screenHomeStore.set(screen)
        }

    override fun getScreen(forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> remote(forceRefresh = true)
            false -> local.switchIfEmpty(remote(forceRefresh = false))
        }
}
