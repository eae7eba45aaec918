/*
 * Command payload named ActivateKidsDevice, carrying a device id and a code.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class ActivateKidsDeviceCommand(
        val device_id: String,
        val code: String
) : BaseCommand("ActivateKidsDevice")
