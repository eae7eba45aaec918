/*
 * Holds kids and family device lists, each with a limit, and passes them through Android Parcels.
 * writeToParcel writes both limits and then each list as a count followed by its devices, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. Each device is handled by AssociatedDevice.writeToParcel and AssociatedDevice.CREATOR.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

data class AssociatedDevices(
        var kidsLimit: Int = 0,
        var familyLimit: Int = 0,
        var kids: MutableList<AssociatedDevice> = mutableListOf(),
        var family: MutableList<AssociatedDevice> = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedDevices> = Creator()
    }

    class Creator : Parcelable.Creator<AssociatedDevices> {
        override fun newArray(size: Int): Array<AssociatedDevices?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): AssociatedDevices {
            val kidsLimit = parcel.readInt()
            val familyLimit = parcel.readInt()
            val kids = parcel.let {
                var tempList = mutableListOf<AssociatedDevice>()
                // Reads the count that writeToParcel wrote before the kids list; a count of zero
                // gives an empty list.
                val size = parcel.readInt()
                repeat(size) {
                    tempList.add(AssociatedDevice.CREATOR.createFromParcel(parcel))
                }
                tempList
            }
            // The family list must be read after kids, matching the write order, or the devices
            // land in the wrong list.
            val family = parcel.let {
                var tempList = mutableListOf<AssociatedDevice>()
                val size = parcel.readInt()
                repeat(size) {
                    tempList.add(AssociatedDevice.CREATOR.createFromParcel(parcel))
                }
                tempList
            }
            return AssociatedDevices(kidsLimit, familyLimit, kids, family)
        }
    }

    /**
     * Zero means the written contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(kidsLimit)
            writeInt(familyLimit)
            // Each list is written as its size followed by the devices themselves
            writeInt(kids.size)
            kids.forEach { it.writeToParcel(this, flags) }
            writeInt(family.size)
            family.forEach { it.writeToParcel(this, flags) }
        }
    }
}
