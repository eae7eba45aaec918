/*
 * Stores one favourited product as a DBFlow row keyed by productId, with a creation time and a
 * Syncable sync state, defaulting to the current Date and SYNCED.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import store.Syncable
import java.util.Date
import dbschema.Migrations

@Table(database = Migrations::class, name = Favourite.TABLE_NAME)
class Favourite(

  @Column(name = Favourite.PRODUCT_ID)
  @PrimaryKey
  var productId: String = "",

  @Column(name = Favourite.CREATED_AT)
  var createdAt: Date = Date(),

  @Column(name = Favourite.SYNC_STATE)
  override var syncState: SyncState = SyncState.SYNCED

) : BaseModel(), Syncable {

  /**
   * The annotations above use these names, so changing one renames the stored table or column.
   */
  companion object {
    const val TABLE_NAME = "Favourite"
    const val CREATED_AT = "createdAt"
    const val PRODUCT_ID = "productId"
    const val SYNC_STATE = "syncState"
  }
}
