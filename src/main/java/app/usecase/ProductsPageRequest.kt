package app.usecase

/**
 * A storage that was inserted, by its path.
 */
data class ProductsPageRequest(val id: String)
