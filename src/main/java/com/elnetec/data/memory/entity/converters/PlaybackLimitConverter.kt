/*
 * Stores a PlaybackLimit in one DBFlow string column by joining its three second counts with a
 * separator, and splits them back in the same order.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.PlaybackLimit
import com.raizlabs.android.dbflow.converter.TypeConverter

class PlaybackLimitConverter : TypeConverter<String, PlaybackLimit>() {
    override fun getDBValue(model: PlaybackLimit?): String? =
        if (model != null) {
            // The order is user, associated devices, total; for example, 10, 20 and 30 are stored
            // as "10;20;30".
            model.userUsedLimitInS.toString() +
                SEPARATOR +
                model.associatedDevicesUsedLimitInS.toString() +
                SEPARATOR +
                model.totalLimitInS.toString()
        } else {
            null
        }

    override fun getModelValue(data: String?): PlaybackLimit? =
        data?.split(SEPARATOR)?.let {
            // Parts are read back by position, so their order must match getDBValue.
            PlaybackLimit(
                it[0].toInt(),
                it[1].toInt(),
                it[2].toInt()
            )
        }

    companion object {
        const val SEPARATOR = ";"
    }
}
