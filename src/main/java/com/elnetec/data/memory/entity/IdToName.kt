/*
 * Pairs a string id with its name; IdsToNames holds lists of these.
 */
package com.elnetec.data.memory.entity

data class IdToName(
    val id: String,
    val name: String
)
