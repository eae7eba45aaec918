/*
 * Bundles a list of Catalog objects into one Parcelable, written as a size prefix followed by each
 * catalog's fields.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

data class AvailableCatalogs(
    val catalogs: List<Catalog>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this count first to know how many catalogs follow, so two
        // catalogs parcel as 2 then six strings.
        dest.writeInt(catalogs.size)
        catalogs.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<AvailableCatalogs> {
        override fun createFromParcel(parcel: Parcel): AvailableCatalogs {
            val count = parcel.readInt()
            return AvailableCatalogs(
                List(count) {
                    Catalog.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AvailableCatalogs?> {
            return arrayOfNulls(size)
        }
    }
}
