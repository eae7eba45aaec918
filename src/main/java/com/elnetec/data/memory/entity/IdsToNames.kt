/*
 * Wraps IdToName pairs, listing their ids or joining their names with ", " into one label.
 */
package com.elnetec.data.memory.entity

data class IdsToNames(val items: List<IdToName>) {
    fun getIds(): List<String> = items.map { it.id }
    fun getLabel(): String = items.joinToString { it.name }
}
