/*
 * Plain data holder for an inbox page request, with two refresh flags and a nullable page link.
 */
package app.usecase

data class GetInboxPageParam(
    val forceRefresh: Boolean,
    val refreshInboxNotification: Boolean,
    val pageLink: String?,
)
