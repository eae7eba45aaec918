/*
 * Holds an access token, its refresh id and expiry date in a class extending DBFlow's BaseModel.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel

import java.util.Date

class Token(
    var token: String = "",
    var refreshId: String = "",
    var expiresAt: Date = Date()
) : BaseModel() {
    /**
     * Strings equal to the three property names and the class name.
     */
    companion object {
        const val TOKEN = "token"
        const val REFRESH_ID = "refreshId"
        const val EXPIRES_AT = "expiresAt"
        const val TABLE_NAME = "Token"
    }
}
