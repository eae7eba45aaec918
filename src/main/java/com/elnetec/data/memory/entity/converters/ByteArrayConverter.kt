package com.elnetec.data.memory.entity.converters

import app.ext.ByteCodec
import rc.Navigator

/**
 * Stores a ByteArray as a String; both directions must round-trip.
 */
class ByteArrayConverter : Navigator<String, ByteArray>() {

    override fun getDBValue(model: ByteArray): String {
        return ByteCodec.encode(model)
    }

    override fun getModelValue(data: String): ByteArray {
        return ByteCodec.decode(data)
    }
}
