package app.usecase

import app.ext.toSingleJust
import app.player.AppPreferences
import app.content.ids.ContentIdSource
import app.repository.InboxPageSource
import com.elnetec.data.memory.entity.InboxPage
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Interactor for fetching [InboxPage]
 */
class GetInboxPageInteractor(
    private val inboxPageRepository: InboxPageSource,
    private val halLinkResolver: ContentIdSource,
    private val cachePrefs: AppPreferences
) : InboxPageQuery {

    /**
     * The save in doOnSuccess runs only after the page loads successfully.
     */
    override fun singleOne(param: GetInboxPageParam): Single<InboxPage> =
        getInboxPageLink(param)
            .flatMap(LoadInboxPageFunction(param)::invoke)
            .doOnSuccess(SaveFirstInboxPageAction(param)::invoke)

    /**
     * A null pageLink means the first page is wanted, and its link comes from fetchFeaturedList.
     */
    private val getInboxPageLink: (GetInboxPageParam) -> Single<String> = {
        if (it.pageLink == null) {
            // We need to fetch first page link
            halLinkResolver.fetchFeaturedList()
        } else {
            // We know a page link
            it.pageLink.toSingleJust()
        }
    }

    private inner class LoadInboxPageFunction(private val param: GetInboxPageParam) : (String) -> SingleSource<out InboxPage> {
        override fun invoke(pageLink: String): SingleSource<out InboxPage> {
            return inboxPageRepository.getInboxPage(pageLink, param.forceRefresh)
        }
    }

    // region cache last read message

    private inner class SaveFirstInboxPageAction(private val param: GetInboxPageParam) : (InboxPage) -> Unit {
        override fun invoke(it: InboxPage) = saveIfFirstPage(it)

        private fun saveIfFirstPage(it: InboxPage) {
            // Only a first-page load that also asks for a notification refresh updates the stored
            // position. Later pages never do.
            if (param.pageLink == null && param.refreshInboxNotification) {
                saveLastReadPosition(it)
            }
        }
    }

    private fun saveLastReadPosition(inboxPage: InboxPage) {
        val items = inboxPage.items
        val savedLastMessageId = cachePrefs.inboxLastSeenMessageId
        // Nothing is stored for an empty page, or when the first item already has the saved id.
        if (items.isNotEmpty() && items.first().id != savedLastMessageId) {
            val index = items.indexOfFirst { message -> message.id == savedLastMessageId }
            // A saved id at index 3 stores 3. An id not on this page stores 1 rather than -1.
            val newValue = if (index != -1) index else 1
            cachePrefs.inboxNotificationCount = newValue
        }
    }

    // endregion cache last read message
}
