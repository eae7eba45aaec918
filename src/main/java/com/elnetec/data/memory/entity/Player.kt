/*
 * HAL resource with nullable device and audiobook ids and names, all defaulting to null.
 */
package com.elnetec.data.memory.entity

import ch.halarious.core.HalResource

class Player(
    var deviceId: String? = null,
    var deviceName: String? = null,
    var audiobookId: String? = null,
    var audiobookName: String? = null
) : HalResource<Player>
