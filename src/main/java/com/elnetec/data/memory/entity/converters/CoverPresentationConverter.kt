/*
 * Lets DBFlow store a CoverPresentation in one string column by writing it as JSON with the
 * default kotlinx Json instance and parsing it back. Null passes through as null in both
 * directions.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.CoverPresentation
import kotlinx.serialization.json.Json
import com.raizlabs.android.dbflow.converter.TypeConverter

class CoverPresentationConverter : TypeConverter<String, CoverPresentation>() {

    override fun getDBValue(model: CoverPresentation?): String? {
        model?.let { presentation ->
            return Json.encodeToString(CoverPresentation.serializer(), presentation)
        } ?: run {
            return null
        }
    }

    /**
     * Malformed JSON makes decodeFromString throw rather than return null.
     */
    override fun getModelValue(data: String?): CoverPresentation? {
        data?.let { string ->
            return Json.decodeFromString(CoverPresentation.serializer(), string)
        } ?: run {
            return null
        }
    }
}
