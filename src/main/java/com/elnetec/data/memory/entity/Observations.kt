/*
 * Wraps observations for lookup by item id and mapping to a state.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.ObservationState
import unnamed.ObservationMapper

class Observations(
    var items: List<Observation> = ArrayList()
) {
    fun getObservation(itemId: String): Observation? {
        return items.find { it.itemId == itemId }
    }

    /**
     * Items with no matching observation report NOT_OBSERVED, and with duplicate ids the first
     * match wins.
     */
    fun getObservationState(itemId: String): ObservationState {
        return getObservation(itemId)?.let { ObservationMapper.toObservationState(it) } ?: ObservationState.NOT_OBSERVED
    }
}
