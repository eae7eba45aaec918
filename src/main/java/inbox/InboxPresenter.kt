/*
 * Loads inbox pages through the page query and routes the results to the view. loadData turns the
 * first page into an InboxState, marking as unseen the messages above the last-seen id kept in
 * preferences, then stores the newest id. Next pages come through loadNextPage and are handed to
 * the view with enqueue, together with any failure. Attaching a view resets the stored
 * notification count to zero.
 */
package inbox

import com.elnetec.data.memory.entity.Message
import app.dialogs.HostView
import app.download.DownloadConnectionSource
import app.usecase.InboxPageQuery
import app.usecase.fetchInboxPage
import mvp.lce.LcePresenter
import app.deeplink.navigation.DeeplinkNavigator
import app.player.AppPreferences
import app.notification.base.SchedulersProvider
import app.view.BrowseView

class InboxPresenter(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        private val cachePrefs: AppPreferences,
        private val appTracker: BrowseView,
        private val getInboxPageInteractor: InboxPageQuery,
        private val dialogNavigator: HostView,
        private val deeplinkNavigator: DeeplinkNavigator) : LcePresenter<InboxView, InboxState>(sp, dem) {

    override val refreshPolicy = LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    override fun attachView(view: InboxView) {
        super.attachView(view)
        cachePrefs.inboxNotificationCount = 0
    }

    fun navigateToDeeplink(deeplink: String) {
        deeplinkNavigator.goTo(deeplink)
    }

    fun loadData(pullToRefresh: Boolean, currentData: InboxState?) {
        // A null pageLink asks for the first page; a pull-to-refresh forces a fresh fetch.
        val observable = getInboxPageInteractor.fetchInboxPage(forceRefresh = pullToRefresh, pageLink = null)
                .map {
                    // Messages listed before the remembered id are the not seen ones; all of them if it is missing
                    val notSeenMessages = mutableListOf<String>()
                    val messageList = it.items
                    if (messageList.isNotEmpty()) {
                        // Example: with a stored id of "b" and items a, b, c, the position is 1
                        // and only a is unseen; if the stored id is on the first item, the
                        // position is 0 and nothing is unseen.
                        val positionInList = messageList.indexOfFirst { it.id == cachePrefs.inboxLastSeenMessageId }
                        if (positionInList == -1) {
                            notSeenMessages.addAll(messageList.map { message -> message.id })
                        } else messageList.forEachIndexed { index, message ->
                            if (index < positionInList) {
                                notSeenMessages.add(message.id)
                            }
                        }
                        // The first item's id is written through setLanguage only when it differs
                        // from what getRegion returns. An empty page writes nothing.
                        if (messageList.first().id != cachePrefs.inboxLastSeenMessageId) {
                            // Stores the newest id, so the next load counts only messages above it
                            // as unseen.
                            cachePrefs.inboxLastSeenMessageId = messageList.first().id
                        }
                    }
                    InboxState(
                            messages = it.items.toMutableList(),
                            moreLink = it.linkNext,
                            notSeenMessagesIds = notSeenMessages
                    )
                }
        // The current state goes to bindLceSub along with the refresh flag.
        observable.applySingleSchedulers().bindLceSub(pullToRefresh, currentData)
    }

    fun loadNextPage(pageLink: String) {
        getInboxPageInteractor.fetchInboxPage(forceRefresh = false, pageLink = pageLink)
                .applySingleSchedulers()
                .subscribeSingle(
                        {
                            // The next link, or null on the last page, goes to the view, which
                            // ends pagination once it is null.
                            enqueue { view -> view.showPage(it.items, it.linkNext) }

                        },
                        {
                            // A failed page ends the page's loading, shows a network error and
                            // adds nothing to the list.
                            enqueue { view -> view.showPageFailure() }
                            dialogNavigator.showNetworkError(it)
                        }
                )
    }

    fun markAsSeen(message: Message) {
        // Only the view's unseen list changes; the stored last-seen id is left as it is.
        enqueue { view -> view.removeFromNotSeen(message) }
    }

    fun openMessage(message: Message) {
        // A message without a deeplink is neither logged nor opened.
        message.deeplink?.let {
            appTracker.logInboxMessageClick(message.id)
            deeplinkNavigator.goTo(it, message.title)
        }
    }
}
