/*
 * Maps home section layout labels from JSON to enum values, with shortcuts that test for the
 * horizontal and slides layouts.
 */
package com.elnetec.data.memory.entity.enums

enum class HomeSectionType(val jsonLabel: String) {
    VERTICAL("vertical"),
    SLIDES("slides"),
    HORIZONTAL("horizontal");

    val isHorizontal get() = (this == HORIZONTAL)

    val isSlides get() = (this == SLIDES)

    companion object {
        fun fromLabel(jsonLabel: String): HomeSectionType {
            // Unrecognised labels default to VERTICAL.
            return values().find { it.jsonLabel == jsonLabel } ?: VERTICAL
        }
    }
}
