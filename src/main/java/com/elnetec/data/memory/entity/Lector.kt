/*
 * Maps a lector to a row of the DBFlow Lector table, with a name and an optional product-list link
 * from ProductListLink.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.protocol.ProductListLink
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.Table
import dbschema.Migrations

/**
 * As a data class, equals and hashCode compare only name and linkProductList, not inherited
 * fields.
 */
@Table(database = Migrations::class, name = Lector.TABLE_NAME)
data class Lector(

    @Column(name = Lector.NAME)
    override var name: String = "",

    @Column(name = Lector.LINK_PRODUCT_LIST)
    override var linkProductList: String? = null,

    ) : HalBaseModel(), ProductListLink {

    companion object {
        const val TABLE_NAME = "Lector"
        const val NAME = "name"
        const val LINK_PRODUCT_LIST = "linkProductList"
    }
}
