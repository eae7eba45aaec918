/*
 * Device statuses with their JSON labels; fromLabel falls back to EXPIRED for null or unknown
 * labels.
 */
package com.elnetec.data.memory.entity

enum class AssociatedDeviceStatus(val jsonLabel: String) {
    ACTIVE("activated"),
    INACTIVE("pending"),
    EXPIRED("timeout");

    companion object {
        fun fromLabel(jsonLabel: String?) = values().find { status ->
            status.jsonLabel == jsonLabel
        } ?: EXPIRED
    }
}
