/*
 * Holds one table-of-contents entry: a title and its duration in milliseconds.
 */
package com.elnetec.data.memory.entity

data class TocItem(
    var title: String = "",
    var durationInMs: Long = 0
)
