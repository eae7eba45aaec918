/*
 * Identifies a pack by product id and PackType, and forceRefresh defaults to false.
 */
package app.usecase

import com.elnetec.data.memory.entity.enums.PackType

data class GetPackParam(val productId: String, val packType: PackType, val forceRefresh: Boolean = false)
