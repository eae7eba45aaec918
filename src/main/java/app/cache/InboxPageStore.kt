package app.cache

import cache.Cache
import com.elnetec.data.memory.entity.InboxPage

/**
 * Inbox pages keyed by their HAL link.
 */
interface InboxPageStore : Cache<String, InboxPage>
