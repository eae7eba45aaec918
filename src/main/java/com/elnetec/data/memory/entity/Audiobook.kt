package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where

/**
 * As a data class, equality and hashing use only the constructor fields, not the inherited id or
 * the relation lists.
 */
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
            // A book with no linked rows queries again on every read, because the list stays
            // empty. Join rows whose author is null are skipped.
            if (field.isEmpty()) {
                (select from Audiobook_Author::class where (Audiobook_Author_Table.audiobook_id eq id))
                    .queryList()
                    .mapNotNullTo(field) { it.author }
            }
            // The backing list itself is returned, so a caller that changes it changes what later
            // reads see.
            return field
        }

    var categories: MutableList<Category> = ArrayList()
        get() {
            if (field.isEmpty()) {
                (select from Audiobook_Category::class where (Audiobook_Category_Table.audiobook_id eq id))
                    .queryList()
                    .mapNotNullTo(field) { it.category }
            }
            return field
        }

    var publishers: MutableList<Publisher> = ArrayList()
        get() {
            if (field.isEmpty()) {
                (select from Audiobook_Publisher::class where (Audiobook_Publisher_Table.audiobook_id eq id))
                    .queryList()
                    .mapNotNullTo(field) { it.publisher }
            }
            return field
        }

    var lectors: MutableList<Lector> = ArrayList()
        get() {
            if (field.isEmpty()) {
                (select from Audiobook_Lector::class where (Audiobook_Lector_Table.audiobook_id eq id))
                    .queryList()
                    .mapNotNullTo(field) { it.lector }
            }
            return field
        }

    /**
     * These are the products that list this audiobook, found through the join table's
     * audiobook_id.
     */
    var containedIn: MutableList<Product> = ArrayList()
        get() {
            if (field.isEmpty()) {
                (select from Audiobook_Product::class where (Audiobook_Product_Table.audiobook_id eq id))
                    .queryList()
                    .mapNotNullTo(field) { it.product }
            }
            return field
        }

    /**
     * Both load the rows whose fkAudiobook_id matches this audiobook's id.
     */
    var attachments: List<Attachment>? by oneToMany { select from Attachment::class where (Attachment_Table.fkAudiobook_id eq id) }
    var reviews: List<ProductReview>? by oneToMany { select from ProductReview::class where (ProductReview_Table.fkAudiobook_id eq id) }
}
