/*
 * Carries one forceRefresh flag that defaults to false, which CategoriesProvider passes to
 * getCategories.
 */
package app.usecase

data class GetCategoriesParam(val forceRefresh: Boolean = false)
