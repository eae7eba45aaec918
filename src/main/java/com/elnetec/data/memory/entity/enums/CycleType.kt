/*
 * Kinds of cycle, each with its JSON label. fromLabel returns the matching value, or null when
 * none matches.
 */
package com.elnetec.data.memory.entity.enums

enum class CycleType(
    val jsonLabel: String,
) {
    GENERIC("generic"),
    SERIES("series"),
    SEASON("season");

    companion object {
        fun fromLabel(jsonLabel: String?) = values().firstOrNull { it.jsonLabel == jsonLabel }
    }
}
