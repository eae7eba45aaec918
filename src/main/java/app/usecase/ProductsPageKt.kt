/*
 * Builds GetProductsPageParam from loose arguments, defaulting to no forced refresh and no sort
 * type, and passes it to singleOne.
 */
package app.usecase

import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.enums.SortType
import io.reactivex.Single

fun ProductsPageCache.loadProductsPage(halLink: String, forceRefresh: Boolean = false, sortType: SortType? = null): Single<ProductsPage> =
    singleOne(GetProductsPageParam(halLink, forceRefresh, sortType))
