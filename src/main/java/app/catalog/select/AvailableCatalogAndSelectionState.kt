/*
 * Pairs one catalog with a flag saying whether it is the chosen one, as a Parcelable.
 */
package app.catalog.select

import android.os.Parcelable
import com.elnetec.data.memory.entity.Catalog
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableCatalogAndSelectionState(
        val catalog: Catalog,
        val isSelected: Boolean
) : Parcelable
