package app.usecase

import com.elnetec.data.memory.entity.InboxPage

/**
 * Wraps the three flags in one InboxPageParam; by default there is no forced refresh, notification
 * refresh is on, and pageLink is null.
 */
fun InboxPageQuery.fetchInboxPage(
    forceRefresh: Boolean = false,
    refreshInboxNotification: Boolean = true,
    pageLink: String? = null
): yd.v_2<InboxPage> = singleOne(
    InboxPageParam(
        forceRefresh = forceRefresh,
        refreshInboxNotification = refreshInboxNotification,
        pageLink = pageLink
    )
)
