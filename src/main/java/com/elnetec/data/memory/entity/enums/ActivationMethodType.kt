/*
 * Maps activation method labels from JSON to enum values, each flagged with whether it is limited
 * to non-anonymous users.
 */
package com.elnetec.data.memory.entity.enums

enum class ActivationMethodType(val jsonLabel: String, val nonAnonymousUserOnly: Boolean) {

    CREDIT_CARD("credit_card", true),
    PAYPAL("paypal", true),
    PLAY("play", false),
    GOOGLE_PLAY("google_play", true),
    EXTERNAL("external", true);

    companion object {
        fun fromLabel(jsonLabel: String): ActivationMethodType {
            // Unknown labels fall back to EXTERNAL, so "voucher" gives EXTERNAL.
            return values().find { it.jsonLabel == jsonLabel } ?: EXTERNAL
        }
    }
}
