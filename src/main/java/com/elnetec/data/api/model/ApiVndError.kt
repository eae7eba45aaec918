package com.elnetec.data.api.model

import j1.h_2

class ApiVndError(var property: String = "",
                  var code: String = "") : h_2<ApiVndError> {

    /**
     * Substring match, not equality: "taken" matches code "email_taken".
     */
    fun isCausedBy(cause: String) = code.contains(cause)
}
