/*
 * Stores a String-to-Int map as a JSON object string and reads it back, using one map serializer
 * built once per converter instance.
 */
package com.elnetec.data.memory.entity.converters

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import com.raizlabs.android.dbflow.converter.TypeConverter

class StringIntMapConverter : TypeConverter<String, Map<String, Int>>() {

    companion object {
        const val EMPTY_JSON = "{}"
    }

    private val serializer = MapSerializer(String.serializer(), Int.serializer())

    override fun getDBValue(model: Map<String, Int>?): String {
        // Null and empty maps both become "{}", so the column is never null and both read back as
        // an empty map.
        return if (model.isNullOrEmpty()) EMPTY_JSON else Json.encodeToString(serializer, model)
    }

    override fun getModelValue(data: String?): Map<String, Int> {
        return if (data.isNullOrEmpty()) emptyMap() else Json.decodeFromString(serializer, data)
    }
}
