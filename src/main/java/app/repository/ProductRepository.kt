/*
 * Contract for loading one product by id, optionally forcing refresh.
 */
package app.repository

import com.elnetec.data.memory.entity.Product
import io.reactivex.Single

interface ProductRepository {
    fun getProduct(productId: String, forceRefresh: Boolean): Single<Product>
}
