/*
 * Abstract DBFlow model base that gives subclasses a string id, a storage timestamp defaulting to
 * construction time, and a self link.
 */
package com.elnetec.data.memory.entity.base

import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date

abstract class HalBaseModel(var id: String = "",
                            var storedAt: Date = Date(),
                            var linkSelf: String = "") : BaseModel() {

    /**
     * Constants spell out the constructor property names as plain strings.
     */
    companion object {
        const val ID = "id"

        const val STORED_AT = "storedAt"

        const val LINK_SELF = "linkSelf"
    }

}
