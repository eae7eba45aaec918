package app.usecase

/**
 * The pack product whose product list is fetched.
 */
data class ProductsPageParam(val productId: String)
