/*
 * Command payload named AuthenticateAnonymously with a device id; the catalog id may be null.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AuthenticateAnonymouslyCommand(
        val catalog_id: String?,
        val device_id: String
) : BaseCommand("AuthenticateAnonymously")
