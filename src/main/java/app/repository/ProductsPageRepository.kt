/*
 * Contract for loading a products page addressed by its HAL link.
 */
package app.repository

import com.elnetec.data.memory.entity.ProductsPage
import io.reactivex.Single

interface ProductsPageRepository {
    fun getProductsPage(halLink: String, forceRefresh: Boolean): Single<ProductsPage>
}
