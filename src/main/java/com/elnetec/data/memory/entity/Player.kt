package com.elnetec.data.memory.entity

import t3.h_2

/**
 * Every field is nullable and defaults to null, so Player() is valid.
 */
class Player(
    var deviceId: String? = null,
    var deviceName: String? = null,
    var audiobookId: String? = null,
    var audiobookName: String? = null
) : h_2<Player>
