/*
 * Reads stored Media rows one at a time, by id, through AbstractDbCache.
 */
package app.cache

import com.elnetec.data.memory.entity.Media
import com.elnetec.data.memory.entity.Media_Table
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class MediaStoreImpl : AbstractDbCache<String, Media>(Media::class), MediaStore {

    /**
     * querySingle gives the one row whose id equals the key, or null when none matches.
     */
    override fun get(key: String): Media? = SQLite.select()
        .selectFrom(Media::class)
        .where(Media_Table.id.eq(key))
        .querySingle()
}
