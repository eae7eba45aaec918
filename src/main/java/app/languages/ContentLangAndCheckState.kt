/*
 * Pairs a content language with whether it is checked, and makes the pair Parcelable by writing
 * the language's own parcel form followed by an int flag.
 */
package app.languages

import android.os.Parcel
import android.os.Parcelable
import com.elnetec.data.memory.entity.ContentLang

data class ContentLangAndCheckState(
    val contentLang: ContentLang,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        contentLang.writeToParcel(parcel, flags)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentLangAndCheckState> {
            // Reads back in the order writeToParcel wrote: the language first, then the int, where
            // any nonzero value means checked.
            override fun createFromParcel(parcel: Parcel) =
                ContentLangAndCheckState(
                    ContentLang.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<ContentLangAndCheckState?> = arrayOfNulls(size)
        }
    }
}
