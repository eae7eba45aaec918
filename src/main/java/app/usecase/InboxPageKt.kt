package app.usecase

import com.elnetec.data.memory.entity.InboxPage
import io.reactivex.Single

/**
 * Wraps the three flags in one GetInboxPageParam; by default there is no forced refresh, notification
 * refresh is on, and pageLink is null.
 */
fun InboxPageQuery.fetchInboxPage(
    forceRefresh: Boolean = false,
    refreshInboxNotification: Boolean = true,
    pageLink: String? = null
): Single<InboxPage> = singleOne(
    GetInboxPageParam(
        forceRefresh = forceRefresh,
        refreshInboxNotification = refreshInboxNotification,
        pageLink = pageLink
    )
)
