/*
 * Kinds of observable item, each with a storage label and an optional icon. fromLabel returns null
 * for labels that match nothing.
 */
package com.elnetec.data.memory.entity.enums

import androidx.annotation.DrawableRes
import com.elnetec.R

/**
 * Only LECTOR and AUTHOR have an icon, and PODCAST and CYCLE give null.
 */
enum class ObservableType(val jsonLabel: String, @DrawableRes val iconResId: Int?) {
    PODCAST("podcast", null),
    CYCLE("cycle", null),
    LECTOR("lector", R.drawable.vic_custom_lector),
    AUTHOR("author", R.drawable.vic_custom_author);

    companion object {
        fun fromLabel(jsonLabel: String?) = values().firstOrNull { it.jsonLabel == jsonLabel }
    }
}
