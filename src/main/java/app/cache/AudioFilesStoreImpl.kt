/*
 * Database-backed cache of AudioFiles keyed by id: get reads the one row whose id matches, and put
 * deletes any row stored for the key, then links the new value's items and saves it, all inside
 * one transaction.
 */
package app.cache

import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.AudioFiles_Table
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class AudioFilesStoreImpl : AbstractDbCache<String, AudioFiles>(AudioFiles::class),
    AudioFilesStore {

    override fun get(key: String): AudioFiles? = SQLite.select()
        .selectFrom(AudioFiles::class)
        .where(AudioFiles_Table.id.eq(key))
        .querySingle()

    override fun put(key: String, value: AudioFiles, synchronous: Boolean) {
        FlowManager.getDatabase(Migrations::class.java).beginTransactionAsync { wrapper ->
            // delete the previously stored entry
            get(key)?.delete(wrapper)

            value.items?.forEach {
                // Each item gets its parent reference before the parent is saved below.
                it.fkAudioFiles = value
            }
            value.save(wrapper)
        }.build().run { if (synchronous) executeSync() else execute() }
    }
}
