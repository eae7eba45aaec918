/*
 * Describes a pack with display fields, rating, count and type, plus two relations looked up by
 * this pack's id: linked products through the Pack_Product join table, and reviews through
 * ProductReview's fkPack_id column.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.enums.PackType
import java.util.Date
import selrito.equalTo
import selrito.selectFrom
import selrito.create
import selrito.chainOperator
import com.raizlabs.android.dbflow.sql.language.SQLite

data class Pack(public var name: String = "",
                public var description: String = "",
                public var rating: Float? = null,
                public var ratingCount: Int? = null,
                public var imageUrl: String = "",
                public var count: Int = 0,
                public var updatedAt: Date = Date(),
                public var type: PackType = PackType.PODCAST,
                public var linkProductList: String = "") : HalBaseModel() {

    // Filled from the Pack_Product join table on first access while still empty.
    public var containedIn: MutableList<Product> = ArrayList()
        get() {
            // While the list is empty, selects join rows whose pack_id equals this id and appends
            // each row's non-null product into the backing list; a pack without linked products
            // therefore queries again on every read.
            if (field.isEmpty()) {
                (SQLite.select() selectFrom Pack_Product::class chainOperator (Pack_Product_Table.pack_id equalTo id)).queryList().mapNotNullTo(field) { it.product };
            }

            return field;
        }

    /**
     * Built from a query for the ProductReview rows whose fkPack_id equals this pack's id.
     */
    public var reviews by create { SQLite.select() selectFrom ProductReview::class chainOperator (ProductReview_Table.fkPack_id equalTo id) };

    /**
     * Each column constant equals its property's name, for example RATING_COUNT is "ratingCount".
     */
    companion object {
        const val NAME = "name";
        const val DESCRIPTION = "description";
        const val RATING = "rating";
        const val RATING_COUNT = "ratingCount";
        const val IMAGE_URL = "imageUrl";
        const val COUNT = "count";
        const val UPDATED_AT = "updatedAt";
        const val TABLE_NAME = "Pack";
        const val TYPE = "type";
        const val LINK_PRODUCT_LIST = "linkProductList";
    }
}
