/*
 * Holds optional Dash and AudioFiles values on a HalBaseModel and exposes the table name constant.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

class Media(
    var dash: Dash? = null,
    var audioFiles: AudioFiles? = null
) : HalBaseModel() {
    companion object {
        const val TABLE_NAME = "Media"
    }
}
