/*
 * Stores an ObservableType as its jsonLabel and maps the stored label back to the enum value.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.enums.ObservableType
import com.raizlabs.android.dbflow.converter.TypeConverter

class ObservableTypeConverter : TypeConverter<String, ObservableType>() {

    override fun getDBValue(model: ObservableType?): String? {
        return model?.jsonLabel
    }

    override fun getModelValue(data: String?): ObservableType? {
        // Unknown or null labels yield null.
        return ObservableType.fromLabel(data)
    }
}
