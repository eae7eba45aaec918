/*
 * Pairs a refresh id with a device id under the "RefreshToken" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RefreshTokenCommand(
    val refresh_id: String,
    val device_id: String
): BaseCommand("RefreshToken")
