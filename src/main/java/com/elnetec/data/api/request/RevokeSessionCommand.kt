/*
 * Builds the RevokeSession command for the given device id.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RevokeSessionCommand(val device_id: String) : BaseCommand("RevokeSession")
