/*
 * Maps an Audiobook row, on top of HalBaseModel, to its scalar fields and its relations. Author,
 * category, publisher, lector and product lists are read through join tables keyed by
 * audiobook_id. Attachments and reviews come from tables that point back through fkAudiobook_id.
 * The companion names the table and its columns.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import selrito.equalTo
import selrito.selectFrom
import selrito.create
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator

data class Audiobook(
    var name: String = "",

    var description: String = "",

    var rating: Float? = null,

    var ratingCount: Int? = null,

    var imageUrl: String = "",

    var sampleUrl: String? = "",

    var durationInM: Int = 0,

    var sampleDurationInM: Int = 0,

    var alert: String? = null
) : HalBaseModel() {

    companion object {
        const val TABLE_NAME = "Audiobook"

        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val RATING = "rating"
        const val RATING_COUNT = "ratingCount"
        const val IMAGE_URL = "imageUrl"
        const val SAMPLE_URL = "sampleUrl"
        const val DURATION_IN_M = "durationInM"
        const val SAMPLE_DURATION_IN_M = "sampleDurationInM"
        const val ALERT = "alert"
    }

    // The relation lists below are filled from their join tables on access while still empty.
    var authors: MutableList<Author> = ArrayList()
        get() {
            // An empty list is the only trigger, so a book with no join rows re-runs this query on
            // every read. A list assigned from outside with entries is returned without any query.
            if (field.isEmpty()) {
                (SQLite.select() selectFrom Audiobook_Author::class chainOperator (Audiobook_Author_Table.audiobook_id equalTo id))
                    .queryList()
                    .mapNotNullTo(field) { it.author }
            }
            return field
        }

    var categories: MutableList<Category> = ArrayList()
        get() {
            // Same pattern as authors, driven by the Audiobook_Category rows for this id.
            if (field.isEmpty()) {
                (SQLite.select() selectFrom Audiobook_Category::class chainOperator (Audiobook_Category_Table.audiobook_id equalTo id))
                    .queryList()
                    .mapNotNullTo(field) { it.category }
            }
            return field
        }

    var publishers: MutableList<Publisher> = ArrayList()
        get() {
            if (field.isEmpty()) {
                (SQLite.select() selectFrom Audiobook_Publisher::class chainOperator (Audiobook_Publisher_Table.audiobook_id equalTo id))
                    .queryList()
                    .mapNotNullTo(field) { it.publisher }
            }
            return field
        }

    var lectors: MutableList<Lector> = ArrayList()
        get() {
            if (field.isEmpty()) {
                (SQLite.select() selectFrom Audiobook_Lector::class chainOperator (Audiobook_Lector_Table.audiobook_id equalTo id))
                    .queryList()
                    .mapNotNullTo(field) { it.lector }
            }
            return field
        }

    var containedIn: MutableList<Product> = ArrayList()
        get() {
            // Collects the products that contain this audiobook, via its Audiobook_Product rows.
            if (field.isEmpty()) {
                (SQLite.select() selectFrom Audiobook_Product::class chainOperator (Audiobook_Product_Table.audiobook_id equalTo id))
                    .queryList()
                    .mapNotNullTo(field) { it.product }
            }
            return field
        }

    /**
     * Both delegates get a query on the child table's own fkAudiobook_id column, not on a join
     * table.
     */
    var attachments: List<Attachment>? by create { SQLite.select() selectFrom Attachment::class chainOperator (Attachment_Table.fkAudiobook_id equalTo id) }
    var reviews: List<ProductReview>? by create { SQLite.select() selectFrom ProductReview::class chainOperator (ProductReview_Table.fkAudiobook_id equalTo id) }
}
