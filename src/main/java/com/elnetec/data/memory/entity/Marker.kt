/*
 * Places a marker on an overall millisecond timeline and lazily derives its end and range.
 */
package com.elnetec.data.memory.entity

data class Marker(
    val index: Int = 0,
    val title: String = "",
    val durationInMs: Int = 0,
    val overallStartTimeInMs: Int = 0,
    val isListenable: Boolean = false
) {
    val overallEndTimeInMs: Int by lazy { overallStartTimeInMs + durationInMs }
    /**
     * The range is inclusive at both ends: start 1000 and duration 500 give 1000..1500.
     */
    val overallTimeRangeInMs: IntRange by lazy { overallStartTimeInMs..overallEndTimeInMs }
}
