/*
 * Wraps product ids in GetProductParam values, either one value for a single lookup or a list in
 * id order for a batch, all sharing one forceRefresh flag.
 */
package app.usecase

fun ProductsLoader.getProductById(productId: String, forceRefresh: Boolean = false) = singleOne(
    param = GetProductParam(productId = productId, forceRefresh = forceRefresh)
)

fun ProductsLoader.getProductsByIds(productIds: List<String>, forceRefresh: Boolean = false) = productIds.mapTo(
    destination = mutableListOf(),
) { productId ->
    GetProductParam(productId = productId, forceRefresh = forceRefresh)
}.let { singleAll(it) }
