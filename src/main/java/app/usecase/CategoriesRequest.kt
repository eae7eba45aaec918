package app.usecase

/**
 * Asks for one category by its id.
 */
data class CategoriesRequest(val categoryId: String)
