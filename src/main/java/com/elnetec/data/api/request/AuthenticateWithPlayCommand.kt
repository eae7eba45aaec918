/*
 * Command payload named AuthenticateWithPlay, carrying a device id and an authorization token.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AuthenticateWithPlayCommand(
    val device_id: String,
    val authorization_token: String
) : BaseCommand("AuthenticateWithPlay")
