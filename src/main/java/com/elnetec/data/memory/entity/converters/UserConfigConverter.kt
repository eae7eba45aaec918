/*
 * Stores a UserConfig's day and night auto-pause inactivity values as two integers joined by a
 * semicolon, then parses them back.
 */
package com.elnetec.data.memory.entity.converters

import com.elnetec.data.memory.entity.UserConfig
import com.raizlabs.android.dbflow.converter.TypeConverter

class UserConfigConverter : TypeConverter<String, UserConfig>() {

    companion object {
        const val SEPARATOR = ";"
    }

    override fun getDBValue(model: UserConfig?): String? {
        // Example: day 5 and night 30 are stored as "5;30".
        return model?.run { "${dayAutoPauseUserInactivityInM}$SEPARATOR${nightAutoPauseUserInactivityInM}" }
    }

    override fun getModelValue(data: String?): UserConfig? {
        return data?.split(SEPARATOR)
            ?.let { splitted ->
                val day = splitted.getOrNull(0)?.toInt()
                val night = splitted.getOrNull(1)?.toInt()
                // A missing part yields null, so "5" reads as null. A non-numeric part makes toInt
                // throw, and parts after the second are ignored.
                if (listOf(day, night).all { it != null }) {
                    UserConfig(dayAutoPauseUserInactivityInM = day!!, nightAutoPauseUserInactivityInM = night!!)
                } else {
                    null
                }
            }
    }
}
