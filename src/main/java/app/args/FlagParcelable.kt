/*
 * A parcelable with no state. It writes one int and, on read, consumes that int and returns a
 * fresh instance.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable

class FlagParcelable : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads exactly this one int back and discards it, so the parcel's read
        // position stays in step with what was written.
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FlagParcelable> = FlagParcelableCreator()
    }


    internal class FlagParcelableCreator : Parcelable.Creator<FlagParcelable> {

        override fun createFromParcel(source: Parcel): FlagParcelable {
            source.readInt()
            return FlagParcelable()
        }

        override fun newArray(size: Int): Array<FlagParcelable?> {
            return arrayOfNulls(size)
        }

    }

}
