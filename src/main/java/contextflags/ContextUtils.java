package contextflags;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Whether a Hilt fragment keeps returning its wrapped context after it is detached (Hilt's
 * get-context fix disabled for the component of the given context).
 */
public final class ContextUtils {
  private ContextUtils() {}

  public static boolean isGetContextFixDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }

  public static boolean hasInjectedContext(Context context) {
    return isGetContextFixDisabled(context);
  }

  public static boolean hasParentContext(Context context) {
    return isGetContextFixDisabled(context);
  }
}
