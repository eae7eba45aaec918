/*
 * HAL error entry pairing a property name with an error code.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiVndError(var property: String = "",
                  var code: String = "") : HalResource<ApiVndError> {

    /**
     * Matches by substring, so any code that contains the cause counts.
     */
    fun isCausedBy(cause: String) = code.contains(cause)
}
