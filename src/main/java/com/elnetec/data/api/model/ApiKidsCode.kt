/*
 * Wraps a single code string, which is empty until assigned.
 */
package com.elnetec.data.api.model

class ApiKidsCode(
        var code: String = ""
)
