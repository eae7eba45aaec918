/*
 * Command payload named Authenticate with device id, email and password; the catalog id may be
 * null.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AuthenticateCommand(
        val device_id: String,
        val email: String,
        val password: String,
        val catalog_id: String?
) : BaseCommand("Authenticate")
