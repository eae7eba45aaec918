package app.cache

import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.DownloadedMedia_Table
import store.AbstractDbCache
import selrito.a
import selrito.b
import selrito.d
import wc.o_2

/**
 * Keyed by media URI, not id: the lookup matches key against the mediaUri column.
 */
class DownloadedMediaDbCache : AbstractDbCache<String, DownloadedMedia>(DownloadedMedia::class), DownloadedMediaStore {
    override fun get(key: String): DownloadedMedia? {
        return o_2.a().b(DownloadedMedia::class).d(DownloadedMedia_Table.mediaUri.a(key)).p()
    }
}
