/*
 * Builds a products page for a product in three steps run in order. It loads the product, then
 * loads its pack with a pack type derived from the product type, then fetches the page from the
 * pack's product-list link. Both repository reads pass forceRefresh = false, and a failure at any
 * step fails the returned Single.
 */
package app.usecase

import app.api.MainApiService
import app.repository.PackSource
import app.repository.ProductRepository
import com.elnetec.data.memory.entity.ProductsPage
import com.elnetec.data.memory.entity.enums.PackType
import io.reactivex.Single

class ProductsPageProvider(
    private val productRepository: ProductRepository,
    private val packRepository: PackSource,
    private val mainApiService: MainApiService
) : ProductsPageUseCase2 {
    override fun singleOne(param: ProductsPageParam): Single<ProductsPage> {
        return productRepository.getProduct(
            productId = param.productId,
            forceRefresh = false
        )
            .flatMap {
                packRepository.getPack(
                    productId = it.id,
                    packType = PackType.fromProductType(it.type),
                    forceRefresh = false
                )
            }
            .flatMap {
                mainApiService.getProductsPage(it.linkProductList)
            }
    }
}
