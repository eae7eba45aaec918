package app.usecase

/**
 * One product to load; forceRefresh skips the cached copy.
 */
data class GetProductParam(val productId: String, val forceRefresh: Boolean = false)
