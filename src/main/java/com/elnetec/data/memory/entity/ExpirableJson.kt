/*
 * Holds a JSON string under a key with an optional expiry time in milliseconds, as a DBFlow model.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel

class ExpirableJson(

  var key: String = "",

  var expireAtInMs: Long? = null,

  var json: String = ""

) : BaseModel() {

  companion object {
    const val TABLE_NAME = "ExpirableJson"
    const val KEY = "key"
    const val JSON = "json"
    const val EXPIRE_AT_IN_MS = "expireAtInMs"
  }
}
