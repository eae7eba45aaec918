package android.support.v4.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the support library's AbsSavedState (the support library is not on the class path;
 * AndroidX replaced it). Mosby 3's saved view state (MosbySavedState) extends it: AndroidX's
 * AbsSavedState under the old name.
 */
public abstract class AbsSavedState extends androidx.customview.view.AbsSavedState {

  protected AbsSavedState(Parcelable superState) {
    super(superState);
  }

  protected AbsSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
  }
}
