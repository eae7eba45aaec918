/*
 * Looks up one downloaded media row whose mediaUri column equals the key and returns null when no
 * row matches. Only get is defined here; other members come from AbstractDbCache.
 */
package app.cache

import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.DownloadedMedia_Table
import store.AbstractDbCache
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator
import selrito.equalTo
import selrito.selectFrom

class DownloadedMediaDbCache : AbstractDbCache<String, DownloadedMedia>(DownloadedMedia::class), DownloadedMediaStore {
    override fun get(key: String): DownloadedMedia? {
        return SQLite.select().selectFrom(DownloadedMedia::class).chainOperator(DownloadedMedia_Table.mediaUri.equalTo(key)).querySingle()
    }
}
