/*
 * Command payload named AddKidsDevice, carrying a kid's name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddKidsDeviceCommand(
        val kid_name: String
) : BaseCommand("AddKidsDevice")
