/*
 * Contract for loading an inbox page addressed by a HAL link.
 */
package app.repository

import com.elnetec.data.memory.entity.InboxPage
import io.reactivex.Single

interface InboxPageSource {

    fun getInboxPage(halLink: String, forceRefresh: Boolean): Single<InboxPage>
}
