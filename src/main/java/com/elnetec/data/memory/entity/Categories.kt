/*
 * A DBFlow model holding the stored Category rows, with lookups that split them into top-level and
 * child categories.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.annotation.Column
import selrito.selectFrom
import selrito.create
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

class Categories(
    @Column var linkSelf: String = "",
    @Column var count: Int = 0
) : BaseModel() {

  // Loaded lazily from all stored Category rows
  var items: List<Category>? by create { SQLite.select() selectFrom Category::class }

  /**
   * Top-level means no parent link, and a null items list throws here.
   */
  fun getMainCategories(): List<Category> = items!!.filter { it.linkParentCategory == null }

  fun getSingleCategory(categoryId: String) = items!!.firstOrNull {it.id == categoryId }
  fun getSubcategories(categoryId: String): List<Category> {
    val singleCategory = items!!.firstOrNull {it.id == categoryId }
    // Children are matched by their parent link against the parent's linkSelf, not against its id.
    return items!!.filter { it.linkParentCategory == singleCategory?.linkSelf }
  }

  companion object {
    const val LINK_SELF = "linkSelf"
    const val COUNT = "count"
    const val TABLE_NAME = "Categories"
  }
}
