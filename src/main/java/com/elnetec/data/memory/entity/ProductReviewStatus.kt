/*
 * The raw status string is matched exactly against each label, and any string that doesn't match,
 * including an empty one, falls back to ACCEPTED.
 */
package com.elnetec.data.memory.entity

/**
 * Local definition of Product Status label
 */
enum class ProductReviewStatus(val statusLabel: String) {
    IN_MODERATION("in_moderation"),
    ACCEPTED("accepted"),
    REJECTED("rejected");

    companion object {
        fun fromStatus(status: String): ProductReviewStatus {
            return values().firstOrNull { it.statusLabel == status } ?: ACCEPTED
        }
    }
}
