/*
 * Identifies one associated device by id under the "RemoveFamilyDevice" command name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class RemoveFamilyDeviceCommand(
    val associated_device_id: String
): BaseCommand("RemoveFamilyDevice")
