package app.cache

import com.elnetec.data.memory.entity.enums.PackType

/**
 * Key of a stored pack: the product id, and the pack type, or null to match any type.
 */
data class PackKey(val id: String, val type: PackType?)
