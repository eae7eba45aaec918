package com.elnetec.data.api.model

import j1.b_2
import j1.h_2

class ApiVndErrorResponse(var message: String = "",
                          var catalogs: java.util.ArrayList<ApiCatalog> = arrayListOf(),
                          @field:b_2(name = "app:error") val errors: java.util.ArrayList<ApiVndError> = arrayListOf()
) : h_2<ApiVndErrorResponse> {

    /**
     * Checks only the first error; an empty errors list yields false.
     */
    fun isFirstErrorCausedBy(cause: String) = errors.firstOrNull()?.isCausedBy(cause) ?: false
    fun isMessage(message: String) = this.message == message

}
