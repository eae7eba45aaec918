/*
 * Holds one Boolean, forceRefresh, with data-class equality, hashing and copy.
 */
package app.usecase

data class GetUserParam(
    val forceRefresh: Boolean
)
