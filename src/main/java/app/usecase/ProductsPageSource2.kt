/*
 * Takes the link emitted by fetchPopular and rewrites it with page 1 and limit 1000. It then loads
 * that products page from the main API, so an error at any step fails the returned Single.
 */
package app.usecase

import app.content.ids.ContentIdSource
import app.platform.UrlParamRewriter
import com.elnetec.data.memory.entity.ProductsPage
import app.api.MainApiService
import io.reactivex.Single

class ProductsPageSource2(private val halLinkResolver: ContentIdSource,
                          private val urlHelper: UrlParamRewriter,
                          private val mainApiService: MainApiService) : ProductsPageSource {

    override fun getResult(): Single<ProductsPage> =
            halLinkResolver
                    .fetchPopular()
                    .map({ urlHelper.withPageAndLimit(it, 1, 1000) })
                    .flatMap(mainApiService::getProductsPage)

}
