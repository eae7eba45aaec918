package android.support.v4.os;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the support library's ParcelableCompat (the support library is not on the class
 * path): a CREATOR that hands the class loader on to the callbacks, as Mosby 3's saved states need.
 */
public final class ParcelableCompat {
  private ParcelableCompat() {}

  public static <T> Parcelable.Creator<T> newCreator(ParcelableCompatCreatorCallbacks<T> callbacks) {
    return new Parcelable.ClassLoaderCreator<T>() {
      @Override
      public T createFromParcel(Parcel in) {
        return callbacks.createFromParcel(in, null);
      }

      @Override
      public T createFromParcel(Parcel in, ClassLoader loader) {
        return callbacks.createFromParcel(in, loader);
      }

      @Override
      public T[] newArray(int size) {
        return callbacks.newArray(size);
      }
    };
  }
}
