/*
 * A Parcelable catalog entry holding an id, a label and an image URL, all as non-null strings.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

data class Catalog(
    val catalogId: String,
    val label: String,
    val imageUrl: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(catalogId)
        dest.writeString(label)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Catalog> {
        override fun createFromParcel(parcel: Parcel): Catalog {
            // Fields are read in the same order writeToParcel wrote them, and a null string here
            // would throw from the non-null assertion.
            return Catalog(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Catalog?> {
            return arrayOfNulls(size)
        }
    }
}
