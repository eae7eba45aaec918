package com.elnetec.data.memory.entity.converters

import app.ext.ByteCodec
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Stores a ByteArray as a String; both directions must round-trip.
 */
class ByteArrayConverter : TypeConverter<String, ByteArray>() {

    override fun getDBValue(model: ByteArray): String {
        return ByteCodec.encode(model)
    }

    override fun getModelValue(data: String): ByteArray {
        return ByteCodec.decode(data)
    }
}
