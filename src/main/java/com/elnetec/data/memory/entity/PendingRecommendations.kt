/*
 * Immutable pairing of an audiobook id with its RecommendedAfter value.
 */
package com.elnetec.data.memory.entity

data class PendingRecommendations(val audiobookId: String, val recommendedAfter: RecommendedAfter)
