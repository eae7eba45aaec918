/*
 * HAL error response with a message, catalogs and the errors embedded under app:error, plus checks
 * on the first error and the message.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

class ApiVndErrorResponse(var message: String = "",
                          var catalogs: java.util.ArrayList<ApiCatalog> = arrayListOf(),
                          @field:HalEmbedded(name = "app:error") val errors: java.util.ArrayList<ApiVndError> = arrayListOf()
) : HalResource<ApiVndErrorResponse> {

    /**
     * Returns false when the error list is empty; later errors are never checked.
     */
    fun isFirstErrorCausedBy(cause: String) = errors.firstOrNull()?.isCausedBy(cause) ?: false
    /**
     * Exact, case-sensitive string equality.
     */
    fun isMessage(message: String) = this.message == message

}
