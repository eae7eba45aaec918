/*
 * Command payload named AddFamilyDevice, carrying a family name.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

data class AddFamilyDeviceCommand(
        val family_name: String
) : BaseCommand("AddFamilyDevice")
