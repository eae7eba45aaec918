/*
 * Groups associated devices into kids and family lists, each with its own limit.
 */
package com.elnetec.data.api.model

class ApiAssociatedDevices(
        var kids_limit: Int = 0,
        var family_limit: Int = 0,
        var kids: List<ApiAssociatedDevice> = arrayListOf(),
        var family: List<ApiAssociatedDevice> = arrayListOf()
)
