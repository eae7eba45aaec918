/*
 * Caches inbox pages per HAL link. Each link serves as both the store key and the API argument, so
 * pages for different links never share an entry.
 */
package app.repository

import app.api.MainApiService
import app.cache.InboxPageStore
import app.ext.toMaybeNullable

class InboxPageRepository(
    private val mainApiService: MainApiService,
    private val inboxPageStore: InboxPageStore
) : InboxPageSource {

    private fun getLocal(halLink: String) = inboxPageStore.get(halLink).toMaybeNullable()

    private fun getRemote(forceRefresh: Boolean, halLink: String) =
        mainApiService.getInboxPage(forceRefresh, halLink).doOnSuccess { inboxPageStore.put(halLink, it) }

    override fun getInboxPage(halLink: String, forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote(forceRefresh = true, halLink)
            // A miss for this link falls through to the API with forceRefresh false.
            false -> getLocal(halLink).switchIfEmpty(getRemote(forceRefresh = false, halLink))
        }
}
