/*
 * One user's sharing state for an audiobook, stored as a user id, a name and a shared flag, which
 * it writes to a Parcel and reads back in that same order.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

class AudiobookSharingInfoEntry(
    var userId: String = "",
    var name: String = "",
    var isShared: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * userId and name cannot be null, so the reader's !! checks hold for data written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(name)
        writeInt(if (isShared) 1 else 0)
    }

    class Creator : Parcelable.Creator<AudiobookSharingInfoEntry> {
        /**
         * Reads userId, name, then the flag, matching the write order; any nonzero int counts as
         * shared.
         */
        override fun createFromParcel(source: Parcel): AudiobookSharingInfoEntry = AudiobookSharingInfoEntry(
            userId = source.readString()!!,
            name = source.readString()!!,
            isShared = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<AudiobookSharingInfoEntry?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudiobookSharingInfoEntry> = Creator()
    }
}
