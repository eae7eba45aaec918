/*
 * Names one kids device by id under the "RemoveKidsDevice" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveKidsDeviceCommand(
    val kids_device_id: String
): BaseCommand("RemoveKidsDevice")
