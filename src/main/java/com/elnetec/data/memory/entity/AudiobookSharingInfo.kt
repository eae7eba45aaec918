/*
 * Carries an audiobook's kids and family sharing state and flattens it into an Android Parcel and
 * back. writeToParcel and the Creator must read and write fields in the same order: id, kids flag,
 * kids limit, kids list, family flag, family limit, then the optional family list. Each list goes
 * in as a count followed by its entries, and AudiobookSharingInfoEntry serializes each entry
 * itself. Booleans travel as ints, with 1 for true and 0 for false.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

class AudiobookSharingInfo(
    var audiobookId: String,
    var isCanManageKids: Boolean,
    var kidsLimitLeft: Int,
    var kids: MutableList<AudiobookSharingInfoEntry>,
    var isCanManageFamily: Boolean,
    var familyLimitLeft: Int,
    var family: MutableList<AudiobookSharingInfoEntry>?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Any change to this write order must be made in createFromParcel too, or later fields are
     * read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(audiobookId)
        writeInt(if (isCanManageKids) 1 else 0)
        writeInt(kidsLimitLeft)
        // The count comes first so the reader knows how many entries follow; for example, two kids
        // give 2 and then two entries.
        writeInt(kids.size)
        kids.forEach { it.writeToParcel(this, flags) }
        writeInt(if (isCanManageFamily) 1 else 0)
        writeInt(familyLimitLeft)
        // A null list writes only 0, while an empty list writes 1 and then a count of 0, so the
        // reader can tell the two apart.
        family.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; readString()!! throws if the id comes
     * back null.
     */
    class Creator : Parcelable.Creator<AudiobookSharingInfo> {
        override fun createFromParcel(source: Parcel): AudiobookSharingInfo = AudiobookSharingInfo(
            audiobookId = source.readString()!!,
            isCanManageKids = source.readInt() != 0,
            kidsLimitLeft = source.readInt(),
            kids = source.readInt().let { size ->
                ArrayList<AudiobookSharingInfoEntry>(size).apply {
                    // Reads exactly the number of entries that the count announced, each through
                    // the entry's own CREATOR.
                    repeat(size) {
                        add(AudiobookSharingInfoEntry.CREATOR.createFromParcel(source))
                    }
                }
            },
            isCanManageFamily = source.readInt() != 0,
            familyLimitLeft = source.readInt(),
            // a leading 0 marks a missing family list
            family = if (source.readInt() == 0) null
            else {
                source.readInt().let { size ->
                    ArrayList<AudiobookSharingInfoEntry>(size).apply {
                        repeat(size) {
                            add(AudiobookSharingInfoEntry.CREATOR.createFromParcel(source))
                        }
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<AudiobookSharingInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudiobookSharingInfo> = Creator()
    }
}
