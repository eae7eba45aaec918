/*
 * One cover presentation entry made of type, value and role strings, each empty by default.
 */
package com.elnetec.data.api.model

class ApiCoverPresentationResource(
        var type: String = "",
        var value: String = "",
        var role: String = ""
)
