/*
 * A Parcelable content language that pairs a native name with an iso string.
 */
package com.elnetec.data.memory.entity

import android.os.Parcel
import android.os.Parcelable

class ContentLang(
  var nativeName: String = "",
  var iso: String = ""
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(nativeName)
    dest.writeString(iso)
  }

  companion object CREATOR : Parcelable.Creator<ContentLang> {
    override fun createFromParcel(parcel: Parcel): ContentLang {
      // Fields are read in write order, nativeName then iso, and the non-null assertions throw if
      // either was written as null.
      return ContentLang(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ContentLang?> {
      return arrayOfNulls(size)
    }
  }
}
