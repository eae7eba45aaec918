/*
 * Maps license states to the labels used in JSON.
 */
package com.elnetec.data.memory.entity

enum class AudiobookLicenseChannelState(val jsonLabel: String) {
    CAN_LISTEN("CAN_LISTEN"),
    CAN_BUY("CAN_BUY"),
    NOT_AVAILABLE("NOT_AVAILABLE");

    companion object {
        /**
         * A label that matches no entry, such as an empty string, gives NOT_AVAILABLE instead of
         * an error.
         */
        fun fromLabel(jsonLabel: String) = values().find { it.jsonLabel == jsonLabel } ?: NOT_AVAILABLE
    }
}
