/*
 * A DBFlow category record extending HalBaseModel, which points to its parent, subcategories and
 * products through link strings.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.raizlabs.android.dbflow.annotation.Column

data class Category(
    @Column var name: String = "",
    @Column var imageUrl: String? = null,
    @Column var count: Int = 0,
    @Column var translationKey: String? = null,
    @Column var linkParentCategory: String? = null,
    @Column var linkSubcategoryList: String? = null,
    @Column var linkProductList: String = ""
) : HalBaseModel() {

  /**
   * Each constant equals its property's name, giving the column names as strings.
   */
  companion object {
    const val NAME = "name"
    const val IMAGE_URL = "imageUrl"
    const val COUNT = "count"
    const val TRANSLATION_KEY = "translationKey"
    const val LINK_PRODUCT_LIST = "linkProductList"

    const val LINK_PARENT_CATEGORY = "linkParentCategory"
    const val LINK_SUBCATEGORY_LIST = "linkSubcategoryList"

    const val TABLE_NAME = "Category"
  }
}
