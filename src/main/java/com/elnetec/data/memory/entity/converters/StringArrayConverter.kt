/*
 * DBFlow calls these two methods to turn a String array into Gson JSON text for storage and to
 * parse that text back.
 */
package com.elnetec.data.memory.entity.converters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.raizlabs.android.dbflow.converter.TypeConverter

/**
 * Stores a String array as one JSON text column.
 */
class StringArrayConverter : TypeConverter<String, Array<String>>() {

    private val gson: Gson = GsonBuilder().create()

    /**
     * A null array stays a null column value; an array of "a" and "b" is stored as the text
     * ["a","b"].
     */
    override fun getDBValue(model: Array<String>?): String? {
        return model?.let { gson.toJson(it) }
    }

    override fun getModelValue(data: String?): Array<String>? {
        return data?.let { gson.fromJson(it, Array<String>::class.java) }
    }
}
