/*
 * Holds a catalog id and label that can travel in an Android Parcel. The class writes both
 * strings, and its Creator reads them back in the same order.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

data class AvailableCatalog(
    val catalogId: String,
    val label: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes catalogId, then label; createFromParcel must read them in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catalogId)
        parcel.writeString(label)
    }

    class Creator : Parcelable.Creator<AvailableCatalog> {
        /**
         * The !! is safe only because writeToParcel writes two non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): AvailableCatalog =
            AvailableCatalog(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<AvailableCatalog?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
