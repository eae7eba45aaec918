/*
 * Carries an item id, a position and the name of the sending device.
 */
package com.elnetec.data.api.request

class SetPlaybackProgressRequest(
    val itemId: String,
    val position: Int,
    val deviceName: String
)
