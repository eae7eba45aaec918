package android.support.v4.os;

import android.os.Parcel;

/**
 * Stand-in for the support library's ParcelableCompatCreatorCallbacks (the support library is not
 * on the class path): what a saved state's CREATOR builds its objects with.
 */
public interface ParcelableCompatCreatorCallbacks<T> {
  T createFromParcel(Parcel in, ClassLoader loader);

  T[] newArray(int size);
}
