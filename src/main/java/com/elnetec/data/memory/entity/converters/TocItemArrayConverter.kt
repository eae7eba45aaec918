/*
 * DBFlow type converter that saves an array of TocItem as one JSON string through Gson and parses
 * that string back into an array on read.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.TocItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.raizlabs.android.dbflow.converter.TypeConverter

class TocItemArrayConverter : TypeConverter<String, Array<TocItem>>() {

    private val gson: Gson = GsonBuilder().create()

    override fun getDBValue(model: Array<TocItem>?): String {
        return gson.toJson(model)
    }

    override fun getModelValue(data: String?): Array<TocItem> {
        // A null column gives an empty array instead of null, so a model always gets a non-null
        // array.
        return if (data != null) gson.fromJson(data, Array<TocItem>::class.java) else arrayOf()
    }
}
