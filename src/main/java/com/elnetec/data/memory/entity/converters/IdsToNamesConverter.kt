/*
 * Packs a list of id-name pairs into one string column and splits it back out, dropping entries
 * whose id is blank.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.IdToName
import com.elnetec.data.memory.entity.IdsToNames
import com.raizlabs.android.dbflow.converter.TypeConverter

class IdsToNamesConverter : TypeConverter<String, IdsToNames>() {

    companion object {

        const val ENTRY_SEPARATOR = "_###_"
        const val ID_AND_NAME_SEPARATOR = "_#_"
    }

    override fun getDBValue(model: IdsToNames?): String? {
        // Example: pairs (a, x) and (b, y) become "a_#_x_###_b_#_y", and an empty list becomes an
        // empty string.
        return model?.items?.joinToString(separator = ENTRY_SEPARATOR) { "${it.id}$ID_AND_NAME_SEPARATOR${it.name}" }
    }

    override fun getModelValue(data: String?): IdsToNames? {
        // An entry without the inner separator keeps the whole entry as id and gets an empty name.
        // Ids or names that contain either separator split differently on read.
        data?.let { string ->
            return IdsToNames(
                string.split(ENTRY_SEPARATOR).mapNotNull { singleEntry ->
                    singleEntry
                        .substringBefore(ID_AND_NAME_SEPARATOR)
                        .takeIf { it.isNotBlank() }
                        ?.let { id ->
                            IdToName(id, singleEntry.substringAfter(ID_AND_NAME_SEPARATOR, missingDelimiterValue = ""))
                        }
                }
            )
        } ?: run {
            return null
        }
    }
}
