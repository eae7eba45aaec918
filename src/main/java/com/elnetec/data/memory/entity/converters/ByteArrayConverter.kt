/*
 * DBFlow type converter that stores a byte array as Base64 text and decodes that text back into
 * bytes when the model is loaded.
 */
package com.elnetec.data.memory.entity.converters

import app.ext.decodeBase64
import app.ext.encodeBase64
import com.raizlabs.android.dbflow.converter.TypeConverter

class ByteArrayConverter : TypeConverter<String, ByteArray>() {

    override fun getDBValue(model: ByteArray): String {
        return model.encodeBase64()
    }

    override fun getModelValue(data: String): ByteArray {
        return data.decodeBase64()
    }
}
