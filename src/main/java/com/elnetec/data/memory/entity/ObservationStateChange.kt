/*
 * Pairs an item id with the observation state it moved to.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.ObservationState

data class ObservationStateChange(
    val itemId: String,
    val observationState: ObservationState
)
