/*
 * Splits possible observations into active and inactive lists, filtered once at construction.
 */
package com.elnetec.data.memory.entity

data class PossibleObservations(val allObservations: List<PossibleObservation>) {

    val activeObservations = allObservations.filter { it.state.isObserved }
    val inactiveObservations = allObservations.filter { it.state.isNotObserved }
}
