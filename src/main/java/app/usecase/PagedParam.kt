/*
 * Describes a paged request in one of two forms: the first page located by product id, or a later
 * page located by link. Both forms carry forceRefresh.
 */
package app.usecase

sealed class PagedParam {

    abstract val forceRefresh: Boolean

    data class GetFirstPageParam(
        override val forceRefresh: Boolean,
        val productId: String
    ) : PagedParam()

    data class GetPageParam(
        override val forceRefresh: Boolean,
        val pageLink: String
    ) : PagedParam()
}
