/*
 * Database-backed cache of Audiobook records keyed by id. get runs a single-row query on the id
 * column. put deletes whatever row the key currently finds, then writes the new audiobook, its
 * reviews and attachments, and a join row for each linked author, category, publisher, lector and
 * containing product. All of this happens in one transaction, which runs synchronously or queued
 * according to the flag.
 */
package app.cache

import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Audiobook_Author
import com.elnetec.data.memory.entity.Audiobook_Category
import com.elnetec.data.memory.entity.Audiobook_Lector
import com.elnetec.data.memory.entity.Audiobook_Product
import com.elnetec.data.memory.entity.Audiobook_Publisher
import com.elnetec.data.memory.entity.Audiobook_Table
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

class AudiobookStoreImpl : AbstractDbCache<String, Audiobook>(Audiobook::class),
    AudiobookStore {

    override fun get(key: String): Audiobook? = SQLite.select()
        .selectFrom(Audiobook::class)
        .where(Audiobook_Table.id.eq(key))
        .querySingle()

    override fun put(key: String, value: Audiobook, synchronous: Boolean) {
        // The delete and every save below share this one transaction, so the old record is removed
        // before any part of the new graph is written.
        FlowManager.getDatabase(Migrations::class.java).beginTransactionAsync { wrapper ->
            // delete the previously stored entry
            get(key)?.delete(wrapper)

            // now re-save all objects
            value.attachments?.forEach {
                // Attachments and reviews only get their back-reference here; this method does not
                // save them one by one.
                it.fkAudiobook = value
            }
            value.reviews?.forEach {
                it.fkAudiobook = value
            }
            value.authors.forEach {
                // For each many-to-many link a fresh join row is built and saved, then the linked
                // entity itself; an empty list writes nothing for that relation.
                val irel = Audiobook_Author()
                irel.audiobook = (value)
                irel.author = (it)
                irel.save(wrapper)
                it.save(wrapper)
            }
            value.categories.forEach {
                val irel = Audiobook_Category()
                irel.audiobook = (value)
                irel.category = (it)
                irel.save(wrapper)
                it.save(wrapper)
            }
            value.publishers.forEach {
                val irel = Audiobook_Publisher()
                irel.audiobook = (value)
                irel.publisher = (it)
                irel.save(wrapper)
                it.save(wrapper)
            }
            value.lectors.forEach {
                val irel = Audiobook_Lector()
                irel.audiobook = (value)
                irel.lector = (it)
                irel.save(wrapper)
                it.save(wrapper)
            }
            value.containedIn.forEach {
                val irel = Audiobook_Product()
                irel.audiobook = (value)
                irel.product = (it)
                irel.save(wrapper)
                it.save(wrapper)
            }
            // The audiobook itself is saved last, after all its join rows and linked entities.
            value.save(wrapper)
        }.build().let { if (synchronous) it.executeSync() else it.execute() }
    }
}
