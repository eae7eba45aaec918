/*
 * Pairs a content language with a checked flag and flattens both into a Parcel. writeToParcel
 * writes the language first and then the flag, and createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

data class ContentLangAndCheckState(
    val contentLang: ContentLang,
    val isChecked: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentLang.writeToParcel(parcel, flags)
        // Stored as 1 or 0; on reading, any nonzero int counts as checked.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentLangAndCheckState> {
        override fun createFromParcel(parcel: Parcel): ContentLangAndCheckState {
            return ContentLangAndCheckState(
                contentLang = ContentLang.CREATOR.createFromParcel(parcel),
                isChecked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContentLangAndCheckState?> {
            return arrayOfNulls(size)
        }
    }
}
