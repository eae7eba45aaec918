/*
 * Holds a device record that Android can pass between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, with status as its enum name and both dates as Serializable,
 * and CREATOR reads them back in that same order.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class AssociatedDevice(
    var id: String = "",
    var name: String = "",
    var status: AssociatedDeviceStatus = AssociatedDeviceStatus.EXPIRED,
    var code: String? = null,
    var activationUrl: String? = null,
    var createdAt: Date = Date(),
    var activatedAt: Date? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeString(this.status.name)
        out.writeString(this.code)
        out.writeString(this.activationUrl)
        out.writeSerializable(this.createdAt)
        out.writeSerializable(this.activatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssociatedDevice> {
        /**
         * Reads must follow the write order exactly. The non-null assertions on id, name and
         * status throw if those strings are missing, and valueOf throws on an unrecognised status
         * name.
         */
        override fun createFromParcel(parcel: Parcel): AssociatedDevice {
            return AssociatedDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                AssociatedDeviceStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<AssociatedDevice?> {
            return arrayOfNulls(size)
        }
    }

}
